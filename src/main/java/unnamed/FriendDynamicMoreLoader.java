/*
 * Fetches a batch of friend dynamics, 20 per page, for the page number the view currently holds,
 * and stores the returned paging. It then drops type-4 items without inner content and posts
 * FriendDynamicAppender 2000 ms later on the view's handler. A failed status or any exception adds
 * nothing.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopFriendDynamicView;

public final class FriendDynamicMoreLoader implements Runnable {
	final WeShopFriendDynamicView view;

	public FriendDynamicMoreLoader(WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			FriendDynamicList page = ApiClient.getFriendDynamicList(
					WeShopFriendDynamicView.getContext(this.view), WeShopFriendDynamicView.getCurrentPage(this.view),
					20);
			if (page.status.success) {
				WeShopFriendDynamicView.setCurrentPage(this.view, page.paging.currentPage);
				WeShopFriendDynamicView.setTotalPage(this.view, page.paging.totalPage);
				if (WeShopFriendDynamicView.getCurrentPage(this.view) == WeShopFriendDynamicView
						.getTotalPage(this.view))
					WeShopFriendDynamicView.getLoadMoreState(this.view).enabled = true;
				else {
					WeShopFriendDynamicView.getLoadMoreState(this.view).enabled = false;
				}
				// Drop type-4 items whose inner content is missing
				for (int i = 0; i < page.items.size(); i++) {
					if ((page.items.get(i).type == 4)
							&& (page.items.get(i).innerItem.content == null)) {
						page.items.remove(i);
						// Stepping back re-checks index i, which now holds the following item;
						// e.g. with matches at 2 and 3, removing 2 moves the old 3 to index 2 and
						// it is still checked.
						i--;
					}
				}
				WeShopFriendDynamicView.getHandler(this.view).postDelayed(
						new FriendDynamicAppender(this, page), 2000L);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
