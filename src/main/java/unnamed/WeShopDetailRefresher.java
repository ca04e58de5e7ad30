/*
 * Refreshing restarts up to two independent loads and stores each task on the page through its
 * setters. The detail load runs only when the page has a load target and the item's options ask
 * for details. The comment load runs unless comments are disabled application-wide. Either load
 * can run without the other.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.zhui.client3171282.MyApplication;
import cn.zhui.client3171282.view.WeShopDetailPageView;

public final class WeShopDetailRefresher
  implements Refreshable
{
  private WeShopDetailPageView pageView;
  private ItemInfo detailData;

  public WeShopDetailRefresher(WeShopDetailPageView pageView, ItemInfo detailData)
  {
    this.pageView = pageView;
    this.detailData = detailData;
  }

  @Override
  public final void refresh()
  {
    // Both conditions must hold. A null load target skips the detail request even when loadDetail
    // is set.
    if ((WeShopDetailPageView.getLoadTarget(this.pageView) != null) && (this.detailData.options.loadDetail))
    {
      WeShopDetailPageView.setDetailLoadTask(this.pageView, new WeShopDetailLoadTask(WeShopDetailPageView.getBaseActivity(this.pageView), WeShopDetailPageView.getLoadTarget(this.pageView), null, this.detailData.itemId));
      // From API 11, the task runs on AsyncTask's shared pool, in parallel instead of on its serial
      // default.
      if (Build.VERSION.SDK_INT >= 11)
        WeShopDetailPageView.getDetailLoadTask(this.pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
      else
        WeShopDetailPageView.getDetailLoadTask(this.pageView).execute(new Void[0]);
    }
    if (!MyApplication.commentsDisabled)
    {
      // A new comment task replaces the one stored on the page each time refresh runs.
      WeShopDetailPageView.setCommentTask(this.pageView, new WeShopDetailCommentTask(WeShopDetailPageView.getBaseActivity(this.pageView)));
      if (Build.VERSION.SDK_INT >= 11)
        WeShopDetailPageView.getCommentTask(this.pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
      else
        WeShopDetailPageView.getCommentTask(this.pageView).execute(new Void[0]);
    }
  }
}
