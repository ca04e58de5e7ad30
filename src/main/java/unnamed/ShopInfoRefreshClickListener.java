/*
 * Click handler that records action 241 as the shop user-info view's current action and launches
 * it through ActionLauncher on the view's activity. Unlike the filter listeners, it sets no action
 * parameter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopUserInfoView;

public final class ShopInfoRefreshClickListener implements View.OnClickListener {
    private WeShopUserInfoView shopView;
	public ShopInfoRefreshClickListener(WeShopUserInfoView paramWeShopUserInfoView) {
        shopView = paramWeShopUserInfoView;
	}

	@Override
	public final void onClick(View paramView) {
		ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 241;
        WeShopUserInfoView.setCurrentAction(shopView, 241);
        ActionLauncher.launch(WeShopUserInfoView.getActivity(shopView), localActionItem, null);
	}
}
