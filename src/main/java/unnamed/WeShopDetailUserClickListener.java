/*
 * On click, launches action type 200009 with the user's uid as the parameter. For uid 42, the
 * parameter is "&hpUid=42". The activity is reached through the adapter's package-visible
 * pageView.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopDetailPageView;

final class WeShopDetailUserClickListener
  implements View.OnClickListener
{
  private WeShopDetailImageAdapter adapter;
  private HpPhotoItem userItem;

  WeShopDetailUserClickListener(WeShopDetailImageAdapter adapter, HpPhotoItem userItem)
  {
    this.adapter = adapter;
    this.userItem = userItem;
  }

  @Override
  public final void onClick(View view)
  {
    ActionItem action = new ActionItem();
    action.actionType = 200009;
    action.actionParam = ("&hpUid=" + this.userItem.uid);
    ActionLauncher.launch(WeShopDetailPageView.getBaseActivity(this.adapter.pageView), action, null);
  }
}
