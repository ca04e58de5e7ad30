/*
 * Same touch handling as SearchBoxTouchListener, in a separate class. Each touch is reported to
 * the activity and the suggestion popup is hidden. A search box that is empty after trimming is
 * shrunk to wrap its content, made unfocusable and marked unfocused on the view, and the keyboard
 * is hidden.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client3171282.view.WeShopShopHomeView;

public final class SearchBoxTouchListenerAlt implements View.OnTouchListener {
    private WeShopShopHomeView homeView;

    public SearchBoxTouchListenerAlt(WeShopShopHomeView view) {
        this.homeView = view;
    }

    @Override public final boolean onTouch(View view, MotionEvent event) {
        WeShopShopHomeView.getActivity(homeView)
                .onUserTouch();
        WeShopShopHomeView.getSuggestionPopup(homeView)
                .hide();

        if ("".equals(WeShopShopHomeView.getSearchEditText(homeView)
                .getText().toString().trim())) {
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEditText(homeView).getLayoutParams();
            // Only the width changes. The box's other layout rules are kept because the same
            // params object is modified and set back.
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEditText(homeView).setLayoutParams(params);
            WeShopShopHomeView.getSearchEditText(homeView).setFocusable(false);

            WeShopShopHomeView.setSearchFocused(homeView, false);

            ((InputMethodManager) WeShopShopHomeView
                    .getActivity(homeView).getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(WeShopShopHomeView.getSearchEditText(homeView)
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The listener never consumes the touch.
        return false;
    }
}
