package unnamed;

import android.os.Build;

import cn.zhui.client3171282.MyApplication;
import cn.zhui.client3171282.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Restarts the detail load and the comment load for a detail page.
 */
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
    // The detail is reloaded only when the page has a load target and the item options request it.
    if ((WeShopDetailPageView.getLoadTarget(this.pageView) != null) && (this.detailData.options.loadDetail))
    {
      WeShopDetailPageView.setDetailLoadTask(this.pageView, new WeShopDetailLoadTask(WeShopDetailPageView.getBaseActivity(this.pageView), WeShopDetailPageView.getLoadTarget(this.pageView), null, this.detailData.itemId));
      // From API 11, each task gets its own pool so it runs in parallel instead of on AsyncTask's
      // serial default.
      if (Build.VERSION.SDK_INT >= 11)
        WeShopDetailPageView.getDetailLoadTask(this.pageView).executeOnExecutor(new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()), new Void[0]);
      else
        WeShopDetailPageView.getDetailLoadTask(this.pageView).execute(new Void[0]);
    }
    // Comments load whatever happened above, unless disabled app-wide.
    if (!MyApplication.commentsDisabled)
    {
      WeShopDetailPageView.setCommentTask(this.pageView, new WeShopDetailCommentTask(WeShopDetailPageView.getBaseActivity(this.pageView)));
      if (Build.VERSION.SDK_INT >= 11)
        WeShopDetailPageView.getCommentTask(this.pageView).executeOnExecutor(new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()), new Void[0]);
      else
        WeShopDetailPageView.getCommentTask(this.pageView).execute(new Void[0]);
    }
  }
}
