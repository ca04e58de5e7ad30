/*
 * Runs on the detail view's handler after a successful detail load and merges the new page into
 * the list chosen by the view's load type: type 1 fills the comment adapter and type 2 the repost
 * adapter. For either type, the adapter's last entry is dropped, the page's items are appended,
 * and a load-more row is added back when the page reports a next page. The adapter is then
 * notified and the list view resized to its children. The progress dialog is dismissed last,
 * whatever the load type or outcome.
 */
package unnamed;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeiboDetailPageView;


final class DetailListUpdater implements Runnable {
    private WeiboDetailLoader loader;

    DetailListUpdater(WeiboDetailLoader loader) {
        this.loader = loader;
    }

    @Override public final void run() {
        // Other load types skip the merge and only dismiss the dialog.
        switch (WeiboDetailPageView.getLoadType(loader.view)) {
            case 1:
                // An empty page leaves the adapter untouched, including any load-more row at its
                // end.
                if (WeiboDetailPageView
                        .getDetailResult(loader.view).data.replyPage.items.size() > 0) {
                    try {
                        // Removing the last entry drops the load-more row an earlier run left at
                        // the end, so the new items follow the old ones directly.
                        WeiboDetailPageView.getCommentAdapter(loader.view)
                                .items.remove(
                                WeiboDetailPageView.getCommentAdapter(loader.view).getCount()
                                        - 1);

                        for (ShopItem item
                                : WeiboDetailPageView
                                .getDetailResult(loader.view).data.replyPage.items) {
                            WeiboDetailPageView.getCommentAdapter(loader.view)
                                    .items.add(item);
                        }

                        if (WeiboDetailPageView
                                .getDetailResult(loader.view).data.replyPage.next
                                != null) {
                            WeiboDetailPageView.getCommentAdapter(loader.view).items.add(
                                    new LoadMoreItem(WeiboDetailPageView
                                            .getActivity(
                                                    loader.view)
                                            .getString(
                                                    R.string.label_load_more)));
                            // The row is re-added only while another page exists, and the stored
                            // comment total becomes the page count plus one, so a pageCount of 3
                            // stores 4.
                            WeiboDetailPageView.setCommentTotal(loader.view,
                                    WeiboDetailPageView.getDetailResult(loader.view)
                                            .pageInfo.pageCount + 1);
                        }

                        WeiboDetailPageView.getCommentAdapter(loader.view).notifyDataSetChanged();
                        // The list view's height is recomputed after notifying, so it is measured
                        // against the updated rows.
                        loader.view.setListViewHeightBasedOnChildren(
                                WeiboDetailPageView.getListView(loader.view));
                    } catch (Exception e) {
                        // A failure while merging is only printed, and control still reaches the
                        // dismiss after the switch.
                        e.printStackTrace();
                    }
                }
                break;

            // Same steps as case 1, applied to the repost adapter and the repost total.
            case 2:
                if (WeiboDetailPageView
                        .getDetailResult(loader.view).data.replyPage.items.size() > 0) {
                    try {
                        WeiboDetailPageView.getRepostAdapter(loader.view)
                                .items.
                                remove(
                                WeiboDetailPageView.getRepostAdapter(loader.view).getCount()
                                        - 1);

                        for (ShopItem item
                                : WeiboDetailPageView
                                .getDetailResult(loader.view).data.replyPage.items) {
                            WeiboDetailPageView.getRepostAdapter(loader.view)
                                    .items.add(item);
                        }

                        if (WeiboDetailPageView
                                .getDetailResult(loader.view).data.replyPage.next
                                != null) {
                            WeiboDetailPageView.getRepostAdapter(loader.view).items.
                                    add(new LoadMoreItem(WeiboDetailPageView
                                    .getActivity(loader.view)
                                    .getString(R.string.label_load_more)));
                            WeiboDetailPageView.setRepostTotal(loader.view,
                                    WeiboDetailPageView.getDetailResult(loader.view)
                                            .pageInfo.pageCount + 1);
                        }

                        WeiboDetailPageView.getRepostAdapter(loader.view).notifyDataSetChanged();
                        loader.view.setListViewHeightBasedOnChildren(
                                WeiboDetailPageView.getListView(loader.view));
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            default:
                break;
        }

        // Dismissed outside the switch so the loading dialog closes even when the page was empty
        // or merging threw.
        WeiboDetailPageView.getProgressDialog(loader.view).dismiss();
    }
}
