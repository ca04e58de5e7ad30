/*
 * Reacts to the keyboard's search action in the shop home view's search box. It marks a search in
 * progress, hides the keyboard, restarts at page 0 and runs a search with the box's text as
 * keyword. Afterwards the box is emptied, shrunk back to wrap its content and made unfocusable.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3171282.view.WeShopShopHomeView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    private WeShopShopHomeView homeView;

    public EditorActionHandler(WeShopShopHomeView view) {
        this.homeView = view;
    }

    @Override public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other editor actions fall through untouched.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            WeShopShopHomeView.setSearching(homeView, true);
            WeShopShopHomeView.setSearchFocused(homeView, false);

            ((InputMethodManager) WeShopShopHomeView
                    .getActivity(homeView).getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(WeShopShopHomeView.getActivity(homeView)
                                    .getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            // The page is reset before the search call so this search starts from page 0.
            WeShopShopHomeView.setPage(homeView, 0);

            if (!WeShopShopHomeView.getSearchEditText(homeView).getText().equals("")) {
                WeShopShopHomeView.setKeyword(homeView, WeShopShopHomeView.getSearchEditText(homeView)
                        .getText().toString());
            } else {
                WeShopShopHomeView.setKeyword(homeView, "");
            }

            homeView.search(WeShopShopHomeView.getCategoryId(homeView), "",
                    WeShopShopHomeView.getTag(homeView));
            // The keyword lives on the view only for this one search call and is cleared right
            // after.
            WeShopShopHomeView.setKeyword(homeView, "");

            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEditText(homeView).getLayoutParams();
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;

            WeShopShopHomeView.getSearchEditText(homeView).setText("");
            WeShopShopHomeView.getSearchEditText(homeView).setLayoutParams(params);
            WeShopShopHomeView.getSearchEditText(homeView).setFocusable(false);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
