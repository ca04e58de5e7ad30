/*
 * Applies the given layout params to the home view's search box when run. It behaves the same as
 * LayoutParamsSetter and lets a resize be queued instead of applied at once.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client3171282.view.WeShopShopHomeView;

public final class LayoutParamsSetterAlt implements Runnable {
    private WeShopShopHomeView homeView;
    private RelativeLayout.LayoutParams params;

    public LayoutParamsSetterAlt(WeShopShopHomeView view, RelativeLayout.LayoutParams params) {
        this.homeView = view;
        this.params = params;
    }

    @Override public final void run() {
        WeShopShopHomeView.getSearchEditText(homeView).setLayoutParams(params);
    }
}
