/*
 * Resets the shop search when the box becomes empty. Each text change that leaves no characters
 * clears the keyword, returns to page 1, empties the list and starts the loader on a new thread
 * with no keyword.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3171282.view.WeShopAroundView;

public final class SearchTextWatcher implements TextWatcher {
	private WeShopAroundView aroundView;
	
	public SearchTextWatcher(WeShopAroundView aroundView) {
		this.aroundView = aroundView;
	}
	
	@Override
	public final void afterTextChanged(Editable s) {}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() <= 0) {
			WeShopAroundView.setKeyword(this.aroundView, "");
			WeShopAroundView.setPage(this.aroundView, 1);
			WeShopAroundView.getShops(this.aroundView).clear();
			new Thread(WeShopAroundView.getLoader(this.aroundView)).start();
		}
	}
}
