/*
 * Timer task that toggles the soft keyboard for the shop home view's activity. With no show flags
 * and HIDE_NOT_ALWAYS, it shows the keyboard if hidden and hides it if shown.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3171282.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class SoftInputToggler extends TimerTask {
    private WeShopShopHomeView homeView;

    public SoftInputToggler(WeShopShopHomeView view) {
        this.homeView = view;
    }

    /**
     * Runs on the Timer's own thread, not the UI thread.
     */
    @Override public final void run() {
        ((InputMethodManager) WeShopShopHomeView.getActivity(homeView)
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
