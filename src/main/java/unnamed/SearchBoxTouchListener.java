/*
 * Touch listener on the shop home view that reports the touch to the activity and hides the search
 * suggestion popup. When the search box holds only whitespace, it collapses the box: width back to
 * wrap-content, not focusable, search focus cleared and keyboard hidden.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client3171282.view.WeShopShopHomeView;

public final class SearchBoxTouchListener implements View.OnTouchListener {
    private WeShopShopHomeView homeView;

    public SearchBoxTouchListener(WeShopShopHomeView view) {
        this.homeView = view;
    }

    @Override public final boolean onTouch(View view, MotionEvent event) {
        WeShopShopHomeView.getActivity(homeView)
                .onUserTouch();
        WeShopShopHomeView.getSuggestionPopup(homeView)
                .hide();

        // Trimming means a box of spaces counts as empty and is collapsed too.
        if ("".equals(WeShopShopHomeView.getSearchEditText(homeView)
                .getText().toString().trim())) {
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEditText(homeView).getLayoutParams();
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEditText(homeView).setLayoutParams(params);
            WeShopShopHomeView.getSearchEditText(homeView).setFocusable(false);

            WeShopShopHomeView.setSearchFocused(homeView, false);

            ((InputMethodManager) WeShopShopHomeView.getActivity(homeView).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getSearchEditText(homeView).getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false leaves the event unconsumed, so the touched view still gets its normal
        // handling.
        return false;
    }
}
