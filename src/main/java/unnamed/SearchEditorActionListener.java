/*
 * Handles the keyboard's search, done, go and next actions in the around search box. The keyboard
 * is hidden, and the hint and icon come back when the box is empty. A non-empty keyword then
 * restarts the shop list from page 1 on a new loader thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopAroundView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	private WeShopAroundView aroundView;
	
	public SearchEditorActionListener(WeShopAroundView aroundView) {
		this.aroundView = aroundView;
	}
	
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
				|| actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT) {
			if (this.aroundView.inputMethodManager.isActive()) {
				this.aroundView.inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
				if (WeShopAroundView.getSearchInput(this.aroundView).getText().toString().equals("")) {
					WeShopAroundView.getSearchInput(this.aroundView).setHint(R.string.around_search_hint);
					WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.VISIBLE);
				}
				WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(false);
			}
			// The keyword is stored even when empty, but only a non-empty one starts a search
			// here; emptying the box already reloads through SearchTextWatcher.
			WeShopAroundView.setKeyword(this.aroundView, WeShopAroundView.getSearchInput(this.aroundView).getText().toString());
			if (!WeShopAroundView.getKeyword(this.aroundView).equals("")) { //关键字不为空时搜索
				WeShopAroundView.setPage(this.aroundView, 1);
				WeShopAroundView.getShops(this.aroundView).clear();
				new Thread(WeShopAroundView.getLoader(this.aroundView)).start();
				return true;
			}
			// These four actions are always consumed. Any other action returns false, so the
			// default handling proceeds.
			return true;
		} else {
			return false;
		}
	}
}
