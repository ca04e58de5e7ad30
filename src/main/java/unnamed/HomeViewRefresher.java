/*
 * Runnable that asks the shop home view to refresh its home content, so the refresh can be
 * scheduled for later.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopShopHomeView;

public final class HomeViewRefresher implements Runnable {
    private WeShopShopHomeView homeView;

    public HomeViewRefresher(WeShopShopHomeView view) {
        this.homeView = view;
    }

    @Override public final void run() {
        WeShopShopHomeView.refreshHome(homeView);
    }
}
