/*
 * Runs after a later page of friend dynamics has loaded: appends its items to the view's list,
 * rebinds the adapter to that list, redraws it and refreshes the empty state.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopFriendDynamicView;

final class FriendDynamicAppender implements Runnable {
	private FriendDynamicMoreLoader loader;
	private FriendDynamicList page;

	FriendDynamicAppender(FriendDynamicMoreLoader loader,
			FriendDynamicList page) {
		this.loader = loader;
		this.page = page;
	}

	@Override
	public final void run() {
		// An empty page skips addAll, but the adapter is still rebound and redrawn below.
		if (this.page.items.size() > 0) {
			WeShopFriendDynamicView.getItems(this.loader.view).addAll(this.page.items);
		}
		WeShopFriendDynamicView.getAdapter(this.loader.view).items = WeShopFriendDynamicView.getItems(this.loader.view);
		WeShopFriendDynamicView.getAdapter(this.loader.view).notifyDataSetChanged();
		WeShopFriendDynamicView.updateEmptyState(this.loader.view);
	}
}
