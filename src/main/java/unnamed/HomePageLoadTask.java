/*
 * Loads a home page for an action in the background, then shows it in a way chosen by mode. Mode 0
 * starts a BaseActivity that carries the result and request, and mode 1 starts it for a result. A
 * negative mode adds a personal-center view to the given container. The loading dialog appears as
 * soon as the task is constructed. A failed status or a missing result shows a message instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.component.LayoutRelative;
import cn.zhui.client3171282.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask
{
  private Context context;
  private InnerItem innerItem;
  private int mode;
  private ActionItem request;
  /**
   * Set by the background load and read in onPostExecute. It stays null when the load throws, and
   * that is reported as a load failure.
   */
  private HomePageResult result;
  private LoadingDialog progressDialog;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams params;
  private Intent intent;

  public HomePageLoadTask(Context context, ActionItem request, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params)
  {
    this.context = context;
    this.request = request;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.params = params;
    this.progressDialog = LoadingDialog.create(context);
    this.progressDialog.show();
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return doInBackground();
  }

  @Override
  protected final void onPostExecute(Object object)
  {
    HomePageResult localHomePageResult = (HomePageResult)object;
    if (this.result != null)
    {
      if (this.result.status.success)
      {
        // a negative mode shows the page inside the container instead of starting an activity
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("HomePage", this.result);
          this.intent.putExtra("ActionItem", this.request);
          this.intent.putExtra("ZID", this.request.zid);
          this.intent.putExtra("ActionID", this.request.actionId);
          this.intent.putExtra("SourceID", this.request.sourceId);
          this.intent.putExtra("ActionParam", this.request.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // FLAG_ACTIVITY_NO_HISTORY
          if (!this.request.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          // Mode 0 starts the activity normally and mode 1 starts it for a result with request
          // code 60234. Any other non-negative mode builds the intent but starts nothing.
          if (this.mode == 0)
            this.context.startActivity(this.intent);
          else if (this.mode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          WeShopPersonalCenterView localWeShopPersonalCenterView = new WeShopPersonalCenterView(this.context);
          localWeShopPersonalCenterView.setLayoutParams(this.params);
          // initData needs the context to be a BaseActivity, so the cast fails for any other
          // context.
          localWeShopPersonalCenterView.initData((BaseActivity)this.context, this.request, this.result);
          this.container.addView(localWeShopPersonalCenterView);
        }
      }
      else
        ActionLauncher.showMessage((Activity)this.context, this.result.status.message, this.result.status);
    }
    else
      ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.load_failed), null);
    // Reached on every branch of the result handling, so the dialog is dismissed whatever the
    // outcome.
    this.progressDialog.dismiss();
    super.onPostExecute(localHomePageResult);
  }

  private HomePageResult doInBackground()
  {
    try
    {
      // Runs on the worker thread with the request's action parameter; any exception leaves result
      // null.
      this.result = ApiClient.loadHomePage(this.context, this.request.actionParam, 1, 20);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      this.progressDialog.dismiss();
    }
    return this.result;
  }
}
