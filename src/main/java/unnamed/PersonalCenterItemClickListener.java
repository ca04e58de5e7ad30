/*
 * Click handler for a personal center item: it launches the item's action through ActionLauncher
 * with the adapter's context, then flags the adapter's personal center view for refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopPersonalCenterView;

final class PersonalCenterItemClickListener implements View.OnClickListener {

	private PersonalCenterItem item;
	private PersonalCenterAdapter holder;

	PersonalCenterItemClickListener(PersonalCenterAdapter myHolder,
			PersonalCenterItem centerItem) {
		this.holder = myHolder;
		this.item = centerItem;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(this.holder.context, this.item.action, null);
		WeShopPersonalCenterView.setNeedsRefresh(holder.view, true);
	}
}
