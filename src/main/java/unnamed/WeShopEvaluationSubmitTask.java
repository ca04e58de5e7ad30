/*
 * Runs the evaluation submit on a worker thread and sends each outcome back to the UI thread.
 * Every outcome is posted to the view's handler as one of the result runnables. With commentMode
 * set, it posts a comment through ApiClient. Otherwise it calls the order-finish page directly and
 * reads its StatusInfo. Any exception is caught and shown through
 * WeShopEvaluationExceptionRunnable.
 */
package unnamed;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class WeShopEvaluationSubmitTask
  implements Runnable
{
  final WeShopEvaluationSubmitClickListener parentListener;
  private String picIds;

  WeShopEvaluationSubmitTask(WeShopEvaluationSubmitClickListener parentListener, String picIds)
  {
    this.parentListener = parentListener;
    this.picIds = picIds;
  }

  @Override
  public final void run()
  {
    try
    {
      String str = WeShopEvaluationView.getCommentEdit(this.parentListener.evaluationView).getText().toString();
      // Empty text with at least one picture is replaced by the after_pictures_only string. Empty
      // text without pictures is sent empty.
      if ((str.equals("")) && (!this.picIds.equals("")))
        str = WeShopEvaluationView.getBaseActivity(this.parentListener.evaluationView).getString(R.string.after_pictures_only);
      if (this.parentListener.action.commentMode)
      {
        // The three id arguments and the first numeric argument are all 0. The order parameters
        // and picture ids carry the context.
        CommentSubmitResult localCommentSubmitResult = ApiClient.submitComment(WeShopEvaluationView.getBaseActivity(this.parentListener.evaluationView), 0L, str, 0L, 0L, 0L, this.picIds, WeShopEvaluationView.getOrderParams(this.parentListener.evaluationView));
        if (!localCommentSubmitResult.status.success)
          WeShopEvaluationView.getHandler(this.parentListener.evaluationView).post(new WeShopEvaluationResultErrorRunnable(this, localCommentSubmitResult));
        else
          WeShopEvaluationView.getHandler(this.parentListener.evaluationView).post(new WeShopEvaluationSuccessRunnable(this));
      }
      else
      {
        BaseActivity activity = WeShopEvaluationView.getBaseActivity(this.parentListener.evaluationView);
        String params = WeShopEvaluationView.getOrderParams(this.parentListener.evaluationView);
        String picid = this.picIds;
        // The URL joins the server URL, the order-finish path with the configured page extension,
        // and the order parameters as given. It adds the URL-encoded message and picture ids, then
        // the common parameters.
        String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderFinish." + ServerConfig.pageExtension + "?" + params + "&msg=" + URLEncoder.encode(str) + "&PicIds=" + URLEncoder.encode(picid) + ServerConfig.getCommonParams(activity);
        // Success is decided by the StatusInfo object of the response, wrapped in AppConfig.
        AppConfig lAppConfig = new AppConfig(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
        if (!lAppConfig.success)
          WeShopEvaluationView.getHandler(this.parentListener.evaluationView).post(new WeShopEvaluationOrderErrorRunnable(this, lAppConfig));
        else
          WeShopEvaluationView.getHandler(this.parentListener.evaluationView).post(new WeShopEvaluationOrderSuccessRunnable(this));
      }
    }
    catch (Exception e)
    {
      // Request failures and parse errors all end here, showing the exception message.
      WeShopEvaluationView.getHandler(this.parentListener.evaluationView).post(new WeShopEvaluationExceptionRunnable(this, e));
    }
  }
}
