/*
 * Fetches one page of nearby shops, 10 per page, for the current category and keyword, and appends
 * them to the around view's shop list. The loading flag is set at the start. The catch clears it;
 * otherwise the handoff to onShopsLoaded follows. Callers reset the page to 1 and clear the list
 * before a fresh search, while the scroll listener advances the page so results append.
 */
package unnamed;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopAroundView;

public final class AroundShopsLoader implements Runnable {
	private WeShopAroundView aroundView;
	
	public AroundShopsLoader(WeShopAroundView aroundView) {
		this.aroundView = aroundView;
	}
	
	@Override
	public final void run() {
		WeShopAroundView.setLoading(this.aroundView, true);
		try {
			// Without a selected category, id 0 is sent.
			if (WeShopAroundView.getCategory(this.aroundView) != null) {
				WeShopAroundView.setShopsResult(this.aroundView, ApiClient.getShopList(WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getCategory(this.aroundView).id, WeShopAroundView.getKeyword(this.aroundView), WeShopAroundView.getPage(this.aroundView), 10));
			} else {
				WeShopAroundView.setShopsResult(this.aroundView, ApiClient.getShopList(WeShopAroundView.getActivity(this.aroundView), 0, WeShopAroundView.getKeyword(this.aroundView), WeShopAroundView.getPage(this.aroundView), 10));
			}
			if (WeShopAroundView.getShopsResult(this.aroundView).status.success) {
				WeShopAroundView.setPage(this.aroundView, WeShopAroundView.getShopsResult(this.aroundView).paging.page);
				WeShopAroundView.setPageCount(this.aroundView, WeShopAroundView.getShopsResult(this.aroundView).paging.pageCount);
				// Results are appended rather than replacing the list, e.g. page 2 adds its 10
				// shops after the 10 from page 1.
				if (WeShopAroundView.getShopsResult(this.aroundView) != null && WeShopAroundView.getShopsResult(this.aroundView).shops.size() > 0) {
					for (int index = 0; index < WeShopAroundView.getShopsResult(this.aroundView).shops.size(); index++) {
						WeShopAroundView.getShops(this.aroundView).add(WeShopAroundView.getShopsResult(this.aroundView).shops.get(index));
					}
				}
			}
			// Reached after both a success and a failure status, so the result is handed on either
			// way.
			WeShopAroundView.onShopsLoaded(this.aroundView);
		} catch (Exception e) {
			// After an exception onShopsLoaded is not called. The flag is cleared and the failure
			// shown, so a later load can start.
			e.printStackTrace();
			WeShopAroundView.setLoading(this.aroundView, false);
			ActionLauncher.showMessage(WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getActivity(this.aroundView).getString(R.string.load_failed), null);
		}
	}
}
