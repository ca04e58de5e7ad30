/*
 * Shows on the UI thread the server's message when a comment deletion fails, using the detail
 * page's showMessage helper.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopDetailPageView;

final class ShowResultRunnable
  implements Runnable
{
  private ItemDeleteRunnable owner;
  private AppConfig result;

  ShowResultRunnable(ItemDeleteRunnable paramItemDeleteRunnable, AppConfig paramAppConfig)
  {
    this.owner = paramItemDeleteRunnable;
    this.result = paramAppConfig;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.showMessage(this.owner.owner.adapter.pageView, WeShopDetailPageView.getBaseActivity(this.owner.owner.adapter.pageView), this.result.message);
  }
}
