/*
 * Reacts to scrolling of the shop list. While the list moves, it hides the search cursor and
 * restores the hint and icon when the box is empty. On reaching the bottom, it loads the next page
 * once per position.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopAroundView;

public final class AroundScrollListener implements OnScrollListener {
	private WeShopAroundView aroundView;
	
	public AroundScrollListener(WeShopAroundView aroundView) {
		this.aroundView = aroundView;
	}
	
	@Override
	public final void onScroll(final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
		AppUtils.logDebug("ZhuiDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(this.aroundView).getScrollState());
		// A state above 0 means the list is moving; 0 is idle.
		if (WeShopAroundView.getScrollListener(this.aroundView).getScrollState() > 0) { //滚动
			WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(false);
			if (WeShopAroundView.getSearchInput(this.aroundView).getText().toString().equals("")) {
				WeShopAroundView.getSearchInput(this.aroundView).setHint(R.string.around_search_hint);
				WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.VISIBLE);
			}
		}
		// Bottom check, e.g. first 12, visible 8, total 20 gives 12 + 8 = 20. A list that fits on
		// screen (visible == total) never triggers it.
		if (visibleItemCount < totalItemCount && (firstVisibleItem + visibleItemCount) == totalItemCount) { //到底
			// Remembering the first visible index keeps repeated callbacks at the same bottom
			// position from starting more loads.
			if (firstVisibleItem != WeShopAroundView.getLastFirstVisible(this.aroundView)) {
				WeShopAroundView.setLastFirstVisible(this.aroundView, firstVisibleItem);
				//下一页
				if (WeShopAroundView.getPage(this.aroundView) < WeShopAroundView.getPageCount(this.aroundView)) {
					// The loading flag, set by the loader, keeps a second page request from
					// starting while one runs.
					if (!WeShopAroundView.isLoading(this.aroundView)) {
						WeShopAroundView.setRefreshing(this.aroundView, false);
						WeShopAroundView.nextPage(this.aroundView);
						new Thread(WeShopAroundView.getLoader(this.aroundView)).start();
					}
				}
			}
		}
	}
}
