/*
 * Click handler that starts a shop-info request with filter type 3. It tags the request as action
 * 232, records 232 as the view's current action, and runs a ShopInfoRequestTask on the view's
 * activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopUserInfoView;

public final class ShopInfoFilter3Listener implements View.OnClickListener {
    private WeShopUserInfoView shopView;
	public ShopInfoFilter3Listener(WeShopUserInfoView paramWeShopUserInfoView) {
        this.shopView = paramWeShopUserInfoView;
	}

	@Override
	public final void onClick(View paramView) {
		ActionItem localActionItem = new ActionItem();
		localActionItem.actionType = 232;
        WeShopUserInfoView.setCurrentAction(this.shopView, 232);
		// The filter travels as a key=value string in the action parameter, and only the number
		// differs between the filter listeners.
		localActionItem.actionParam = "FilterType=3";
        new ShopInfoRequestTask(WeShopUserInfoView.getActivity(this.shopView), localActionItem, 1, null, null, null)
        .execute();
	}
}
