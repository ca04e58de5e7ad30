/*
 * Posted when the search loader throws. It only dismisses the progress dialog and shows no message
 * to the user.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopShopHomeView;

final class SearchErrorTask implements Runnable {

    private SearchItemsLoader loader;

    SearchErrorTask(SearchItemsLoader loader) {
        this.loader = loader;
    }

    @Override public final void run() {
        WeShopShopHomeView.getProgressDialog(loader.homeView).dismiss();
    }
}
