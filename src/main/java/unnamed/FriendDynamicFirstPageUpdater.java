/*
 * Replaces the view's friend dynamic list with a freshly loaded first page and redraws it;
 * FriendDynamicFirstPageLoader posts it after a successful fetch.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopFriendDynamicView;

final class FriendDynamicFirstPageUpdater implements Runnable {
	private FriendDynamicFirstPageLoader loader;
	private FriendDynamicList page;

	FriendDynamicFirstPageUpdater(FriendDynamicFirstPageLoader loader,
			FriendDynamicList page) {
		this.loader = loader;
		this.page = page;
	}

	@Override
	public final void run() {
		// Resets the page counter to 1 whatever page number the server returned.
		WeShopFriendDynamicView.setCurrentPage(this.loader.view, 1);
		// Clearing first makes this a replacement rather than an append, unlike
		// FriendDynamicAppender.
		WeShopFriendDynamicView.getItems(this.loader.view).clear();
		WeShopFriendDynamicView.addItems(this.loader.view, this.page.items);
		WeShopFriendDynamicView.getAdapter(this.loader.view).items = WeShopFriendDynamicView.getItems(this.loader.view);
		WeShopFriendDynamicView.getAdapter(this.loader.view).notifyDataSetChanged();
		WeShopFriendDynamicView.updateEmptyState(this.loader.view);
	}
}
