/*
 * Click listener that switches the detail page to tab 1 through its setTab method.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopDetailPageView;

public final class WeShopDetailFirstTabListener
  implements View.OnClickListener
{
  private WeShopDetailPageView pageView;

  public WeShopDetailFirstTabListener(WeShopDetailPageView pageView)
  {
    this.pageView = pageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.pageView.setTab(1);
  }
}
