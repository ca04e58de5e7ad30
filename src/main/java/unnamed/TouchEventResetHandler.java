/*
 * Touch callback for the shop home view that reports the touch to the activity. When the search
 * box is blank after trimming, it collapses the box to wrap-content width, makes it unfocusable,
 * clears the view's search focus and hides the keyboard. Unlike the search box touch listeners, it
 * leaves the suggestion popup alone and returns nothing, so it cannot consume the event.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client3171282.view.WeShopShopHomeView;

public final class TouchEventResetHandler implements OnTouchEventCallback {
    private WeShopShopHomeView homeView;

    public TouchEventResetHandler(WeShopShopHomeView view) {
        this.homeView = view;
    }

    @Override public final void onTouchEvent(MotionEvent even) {
        WeShopShopHomeView.getActivity(homeView).onUserTouch();

        // A box that still holds text keeps its width, focus and keyboard.
        if ("".equals(WeShopShopHomeView.getSearchEditText(homeView)
                .getText().toString().trim())) {
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEditText(homeView).getLayoutParams();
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
    }
}
