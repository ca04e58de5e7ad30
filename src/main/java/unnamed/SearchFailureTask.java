/*
 * Posted when the search server reports failure. It closes the progress dialog and shows the
 * response's status message.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopShopHomeView;

final class SearchFailureTask implements Runnable {

    private SearchItemsLoader loader;
    private SearchResponse response;

    SearchFailureTask(SearchItemsLoader loader, SearchResponse response) {
        this.loader = loader;
        this.response = response;
    }

    @Override public final void run() {
        WeShopShopHomeView.getProgressDialog(loader.homeView).dismiss();

        WeShopShopHomeView.showError(loader.homeView, WeShopShopHomeView.getActivity(loader.homeView), response.status.message);
        // With no result adapter yet, the list is explicitly left without one, so it shows no
        // rows.
        if (WeShopShopHomeView.getAdapter(loader.homeView) == null) {
            WeShopShopHomeView.getListView(loader.homeView).setAdapter(null);
        }
    }
}
