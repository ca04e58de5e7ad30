/*
 * Applies a finished shop load to the around view. On success it copies paging, creates and
 * attaches the shop adapter on first use or refreshes it later, and shows the result's actions. On
 * failure it shows the status message. Both paths clear the loading flag.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopAroundView;

public final class AroundShopsLoadedRunnable implements Runnable {
	private WeShopAroundView aroundView;
	
	public AroundShopsLoadedRunnable(WeShopAroundView aroundView) {
		this.aroundView = aroundView;
	}
	
	@Override
	public final void run() {
		AppUtils.logDebug("ZhuiDebug", "aroundShops.size()=" + WeShopAroundView.getShops(this.aroundView).size());
		if (WeShopAroundView.getShopsResult(this.aroundView).status.success) {
			// Paging is optional here; without it, page and page count stay as they were.
			if (WeShopAroundView.getShopsResult(this.aroundView).paging != null) {
				WeShopAroundView.setPage(this.aroundView, WeShopAroundView.getShopsResult(this.aroundView).paging.page);
				WeShopAroundView.setPageCount(this.aroundView, WeShopAroundView.getShopsResult(this.aroundView).paging.pageCount);
			}
			if (WeShopAroundView.getShopAdapter(this.aroundView) == null) {
				// The scroll listener object is the one passed as the adapter's
				// CommentAdapterData.
				WeShopAroundView.setShopAdapter(this.aroundView, new AroundShopAdapter(this.aroundView, WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getScrollListener(this.aroundView), WeShopAroundView.getShops(this.aroundView), WeShopAroundView.getShopList(this.aroundView)));
				WeShopAroundView.getShopList(this.aroundView).setAdapter(WeShopAroundView.getShopAdapter(this.aroundView));
			} else {
				WeShopAroundView.getShopAdapter(this.aroundView).notifyDataSetChanged();
			}
			WeShopAroundView.getActivity(this.aroundView).showActions(WeShopAroundView.getShopsResult(this.aroundView).actions);
			// Clearing the flag lets the scroll listener request the next page again.
			WeShopAroundView.setLoading(this.aroundView, false);
		} else {
			WeShopAroundView.showMessage(this.aroundView, WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getShopsResult(this.aroundView).status.message);
			WeShopAroundView.setLoading(this.aroundView, false);
		}
	}
}
