/*
 * Loads one page of shop search results for the home view, updates the view's item state, then
 * posts the outcome through the view's handler. It reads the current page and search params from
 * the view and builds the request URL. On success it appends the items, rebuilds the shop list,
 * stores the paging totals and sets the list's no-more-data flag before posting SearchSuccessTask.
 * A failure reported by the server posts SearchFailureTask with the response, and any exception
 * posts SearchErrorTask.
 */
package unnamed;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchItemsLoader implements Runnable  {
    final WeShopShopHomeView homeView;
    private String keywords;
    private String tag;
    private long categoryId;

    public SearchItemsLoader(WeShopShopHomeView view, long categoryId, String tag, String keywords) {
        this.homeView = view;
        this.categoryId = categoryId;
        this.tag = tag;
        this.keywords = keywords;
    }

    @Override public final void run() {
        try {
            BaseActivity activity = WeShopShopHomeView.getActivity(homeView);
            String baseQuery = WeShopShopHomeView.getSearchParams(homeView).actionParam;
            long categoryId = this.categoryId;
            String tag = this.tag;
            String keywords = this.keywords;
            int page = WeShopShopHomeView.getCurrentPage(homeView);

            // Page size is fixed at 20, and only keywords are URL-encoded. With category 5, tag x,
            // keywords "a b" and page 2, the part after the base query reads
            // &cid=5&tag=x&keywords=a+b&CurrentPage=2&PageSize=20, followed by the common params.
            String url = ServerConfig.getServerUrl(activity, "") + "/weshop/shop/WsSearchItems." + ServerConfig.pageExtension
                    + "?" + baseQuery
                    + "&cid=" + categoryId
                    + "&tag=" + tag
                    + "&keywords=" + URLEncoder.encode(keywords)
                    + "&CurrentPage=" + page
                    + "&PageSize=" + 20
                    + ServerConfig.getCommonParams(activity);
            SearchResponse response = new SearchResponse(HttpClient.request(activity, url, 0, true, false));

            if (response.status.success) {
                WeShopShopHomeView.getItems(homeView).addAll(response.items);
                // On the first page the shop list is built from every accumulated item. Later
                // pages build it only from this response's items.
                if (WeShopShopHomeView.isFirstPage(homeView)) {
                    WeShopShopHomeView.setShopList(homeView, WeShopShopHomeView.buildShopList(homeView, WeShopShopHomeView.getItems(homeView)));
                    WeShopShopHomeView.setFirstPage(homeView, false);
                } else {
                    WeShopShopHomeView.setShopList(homeView, WeShopShopHomeView.buildShopList(homeView, response.items));
                }
                WeShopShopHomeView.setTotalPage(homeView, response.pageInfo.pageCount);
                WeShopShopHomeView.setTotalCount(homeView, response.pageInfo.recordCount);
                // Reaching the view's last page sets noMoreData, and any other page clears it.
                if (WeShopShopHomeView.getCurrentPage(homeView) == WeShopShopHomeView.getLastPage(homeView)) {
                    WeShopShopHomeView.getListView(homeView).noMoreData = true;
                } else {
                    WeShopShopHomeView.getListView(homeView).noMoreData = false;
                }

                WeShopShopHomeView.setFirstPage(homeView, false);

                // The view's state is already updated on this thread, so the posted task only
                // refreshes the UI from it.
                WeShopShopHomeView.getHandler(homeView).post(new SearchSuccessTask(this));
            } else {
                WeShopShopHomeView.getHandler(homeView).post(new SearchFailureTask(this, response));
            }
        } catch (Exception e) {
            WeShopShopHomeView.getHandler(homeView).post(new SearchErrorTask(this));
            e.printStackTrace();
        }
    }
}
