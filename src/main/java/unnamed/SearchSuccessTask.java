/*
 * Runs after a successful search to show the results. It dismisses the progress dialog, then
 * either creates the result adapter and attaches it to the list when none exists, or hands the
 * existing adapter the updated shop items and notifies it.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopShopHomeView;

final class SearchSuccessTask implements Runnable {

    private SearchItemsLoader loader;

    SearchSuccessTask(SearchItemsLoader loader) {
        this.loader = loader;
    }

    @Override public final void run() {
        WeShopShopHomeView.getProgressDialog(loader.homeView).dismiss();
        if (WeShopShopHomeView.getAdapter(loader.homeView) == null) {
            WeShopShopHomeView.setAdapter(loader.homeView, new SearchResultAdapter(loader.homeView,
                    WeShopShopHomeView.getActivity(loader.homeView),
                    WeShopShopHomeView.getShopItems(loader.homeView)));
            WeShopShopHomeView.getListView(loader.homeView).setAdapter(WeShopShopHomeView.getAdapter(loader.homeView));
        } else {
            WeShopShopHomeView.getAdapter(loader.homeView).setItems(WeShopShopHomeView.getShopItems(loader.homeView));
            WeShopShopHomeView.getAdapter(loader.homeView).notifyDataSetChanged();

            // A pending refresh ends the searching state only on the update path, not when the
            // adapter is first created.
            if (WeShopShopHomeView
                    .isRefreshing(loader.homeView)) WeShopShopHomeView.setSearching(loader.homeView, false);
        }
    }
}
