/*
 * Runs off the UI thread to ask the server to delete the clicked comment. Then it posts to the
 * page's UI handler either the server's message, on failure, or the fade-out that removes the row,
 * on success. Exceptions are only logged, so nothing is posted for them.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopDetailPageView;

final class ItemDeleteRunnable
  implements Runnable
{
  final DeleteClickListener owner;

  ItemDeleteRunnable(DeleteClickListener paramDeleteClickListener)
  {
    this.owner = paramDeleteClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      AppConfig localAppConfig = ApiClient.deleteComment(WeShopDetailPageView.getBaseActivity(this.owner.adapter.pageView), this.owner.item.commentId);
      if (!localAppConfig.success)
      {
        ShowResultRunnable localShowResultRunnable = new ShowResultRunnable(this, localAppConfig);
        WeShopDetailPageView.getUiHandler(this.owner.adapter.pageView).post(localShowResultRunnable);
      }
      else
      {
        FadeOutRunnable2 localFadeOutRunnable2 = new FadeOutRunnable2(this);
        WeShopDetailPageView.getUiHandler(this.owner.adapter.pageView).post(localFadeOutRunnable2);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
