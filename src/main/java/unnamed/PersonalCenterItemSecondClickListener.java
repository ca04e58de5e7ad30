/*
 * Behaves exactly like PersonalCenterItemClickListener: it launches the bound item's action with
 * the adapter's context and a null third argument, then flags the adapter's personal center view
 * for refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopPersonalCenterView;

final class PersonalCenterItemSecondClickListener implements View.OnClickListener {

	private PersonalCenterItem item;
	private PersonalCenterAdapter holder;

	PersonalCenterItemSecondClickListener(PersonalCenterAdapter myHolder,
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
