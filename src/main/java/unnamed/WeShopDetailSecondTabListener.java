/*
 * Click listener that switches the detail page to tab 2 through its setTab method.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopDetailPageView;

public final class WeShopDetailSecondTabListener
  implements View.OnClickListener
{
  private WeShopDetailPageView pageView;

  public WeShopDetailSecondTabListener(WeShopDetailPageView pageView)
  {
    this.pageView = pageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.pageView.setTab(2);
  }
}
