/*
 * Handles the detail page's expand/buy button. When the detail section is collapsed, the click
 * shows it and animates it open. Otherwise, if the user is logged in, it launches a buy action for
 * the selected SKU and count.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import cn.zhui.client3171282.view.WeShopDetailPageView;

public final class DetailExpandClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView detailView;

  public DetailExpandClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.detailView = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (WeShopDetailPageView.isCollapsed(this.detailView))
    {
      WeShopDetailPageView.getExpandView(this.detailView).setVisibility(View.VISIBLE);
      // View.setRotation is only available from API 11
      if (Build.VERSION.SDK_INT >= 11)
        WeShopDetailPageView.getArrowView(this.detailView).setRotation(180.0F);
      // Passes the section's current height, made non-negative, and 15 as the two arguments of the
      // expand animation task.
      new WeShopDetailExpandAnimTask(this.detailView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandView(this.detailView).getHeight())), Integer.valueOf(15) });
    }
    else if (ImageUtils.checkLogin((Context)WeShopDetailPageView.getBaseActivity(this.detailView)))
    {
      String str1 = WeShopDetailPageView.getBuyAction(this.detailView).actionParam;
      // Appends the selected SKU and count to the buy action's parameter, e.g. "a=1" becomes
      // "a=1&SkuID=5&BuyCount=2".
      String str2 = str1 + "&SkuID=" + WeShopDetailPageView.getSelectedSkuId(this.detailView) + "&BuyCount=" + WeShopDetailPageView.getCountPicker(this.detailView).getCount();
      ActionItem localActionItem = new ActionItem();
      localActionItem.actionType = 230;
      localActionItem.actionParam = str2;
      ActionLauncher.launch(WeShopDetailPageView.getBaseActivity(this.detailView), localActionItem, null);
    }
  }
}
