/*
 * Runnable that applies a captured set of layout params to the shop home view's search box when
 * run, letting whoever schedules it defer the resize.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client3171282.view.WeShopShopHomeView;

public final class LayoutParamsSetter implements Runnable {
    private WeShopShopHomeView homeView;
    private RelativeLayout.LayoutParams params;

    public LayoutParamsSetter(WeShopShopHomeView view, RelativeLayout.LayoutParams params) {
        homeView = view;
        this.params = params;
    }

    @Override public final void run() {
        WeShopShopHomeView.getSearchEditText(homeView).setLayoutParams(params);
    }
}
