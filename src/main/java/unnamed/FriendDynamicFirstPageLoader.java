/*
 * Fetches page 1 of friend dynamics, 20 items per page, on the thread that runs it. On success it
 * stores the server's paging on the view and, 2000 ms later, hands the page to
 * FriendDynamicFirstPageUpdater through the view's handler. A failed status or an exception leaves
 * the view unchanged.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopFriendDynamicView;

public final class FriendDynamicFirstPageLoader implements Runnable {
	final WeShopFriendDynamicView view;

	public FriendDynamicFirstPageLoader(WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			FriendDynamicList page = ApiClient.getFriendDynamicList(
					WeShopFriendDynamicView.getContext(this.view), 1, 20);
			if (page.status.success) {
				WeShopFriendDynamicView.setCurrentPage(this.view, page.paging.currentPage);
				WeShopFriendDynamicView.setTotalPage(this.view, page.paging.totalPage);
				// enabled becomes true exactly when the current page equals the total page count,
				// e.g. page 1 of 1, and false for page 1 of 3.
				if (WeShopFriendDynamicView.getCurrentPage(this.view) == WeShopFriendDynamicView
						.getTotalPage(this.view))
					WeShopFriendDynamicView.getLoadMoreState(this.view).enabled = true;
				else {
					WeShopFriendDynamicView.getLoadMoreState(this.view).enabled = false;
				}
				WeShopFriendDynamicView.getHandler(this.view).postDelayed(new FriendDynamicFirstPageUpdater(this, page), 2000L);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
