/*
 * On a tap of the search box it readies typing: the cursor shows, the hint is cleared, and the
 * search icon is removed from the layout with GONE.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopAroundView;

public final class SearchBoxClickListener implements View.OnClickListener {
	private WeShopAroundView aroundView;
	
	public SearchBoxClickListener(WeShopAroundView aroundView) {
		this.aroundView = aroundView;
	}
	
	@Override
	public final void onClick(View v) {
		WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(true);
		WeShopAroundView.getSearchInput(this.aroundView).setHint(null);
		WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.GONE);
	}
}
