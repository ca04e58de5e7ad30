/*
 * Runnable that only asks the friend dynamic view to refresh its empty-state display.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopFriendDynamicView;

public final class FriendDynamicRefresher implements Runnable {
	private WeShopFriendDynamicView view;

	public FriendDynamicRefresher(WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopFriendDynamicView.updateEmptyState(this.view);
	}
}
