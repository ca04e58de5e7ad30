/*
 * Switches the shop detail page to tab 0 when the clicked view is tapped; the page's setTab does
 * the actual switching.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopDetailPageView;

public final class TabZeroClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public TabZeroClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.view.setTab(0);
  }
}
