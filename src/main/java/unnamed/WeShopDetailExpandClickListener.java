/*
 * Toggles the detail page's panel on click, and ignores taps while an expand animation is running.
 * From the collapsed state it shows the panel, turns the arrow 180 degrees and animates by the
 * panel height with step 15, which includes the bounce. Otherwise it turns the arrow to 360 and
 * animates with step -22, which has no bounce because the step is negative. setRotation is only
 * called from API 11 on, so older devices keep the arrow unchanged.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3171282.view.WeShopDetailPageView;

public final class WeShopDetailExpandClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView pageView;

  public WeShopDetailExpandClickListener(WeShopDetailPageView pageView)
  {
    this.pageView = pageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (!WeShopDetailPageView.isExpandAnimating(this.pageView))
    {
      if (WeShopDetailPageView.isCollapsed(this.pageView).booleanValue())
      {
        WeShopDetailPageView.getExpandView(this.pageView).setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= 11)
          WeShopDetailPageView.getArrowView(this.pageView).setRotation(180.0F);
        new WeShopDetailExpandAnimTask(this.pageView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandView(this.pageView).getHeight())), Integer.valueOf(15) });
      }
      else
      {
        if (Build.VERSION.SDK_INT >= 11)
          WeShopDetailPageView.getArrowView(this.pageView).setRotation(360.0F);
        new WeShopDetailExpandAnimTask(this.pageView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandView(this.pageView).getHeight())), Integer.valueOf(-22) });
      }
    }
  }
}
