/*
 * Fetches a weibo's detail for the page view on the calling thread and hands the result to the
 * view's handler. Load type 1 requests the current comment page and type 2 the repost page; other
 * types fetch nothing and reuse the stored result. A failed status is posted as DetailResultPoster
 * and the progress dialog is dismissed here. Success posts DetailListUpdater, which merges the
 * page and dismisses the dialog itself.
 */
package unnamed;

import cn.zhui.client3171282.view.WeiboDetailPageView;

public final class WeiboDetailLoader implements Runnable {
    final WeiboDetailPageView view;

    public WeiboDetailLoader(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override public final void run() {
        try {
            switch (WeiboDetailPageView.getLoadType(view)) {
                case 1:
                    WeiboDetailPageView.setDetailResult(view,
                            ApiClient.getWeiboDetail(WeiboDetailPageView.getActivity(view),
                                    WeiboDetailPageView.getWeiboId(view),
                                    WeiboDetailPageView.getCommentPage(view), false));
                    break;

                case 2:
                    WeiboDetailPageView.setDetailResult(view,
                            ApiClient.getWeiboDetail(WeiboDetailPageView.getActivity(view),
                                    WeiboDetailPageView.getWeiboId(view),
                                    WeiboDetailPageView.getRepostPage(view), true));
                    break;

                default:
                    break;
            }

            if (!WeiboDetailPageView.getDetailResult(view).status.success) {
                AppConfig appInfo = WeiboDetailPageView.getDetailResult(view).status;

                WeiboDetailPageView.getHandler(view).post(new DetailResultPoster(this, appInfo));

                WeiboDetailPageView.getProgressDialog(view).dismiss();

            } else {
                WeiboDetailPageView.getHandler(view).post(new DetailListUpdater(this));
            }

        } catch (Exception e) {
            // Any exception, including a missing stored result, is only printed before the dialog
            // is closed.
            e.printStackTrace();

            WeiboDetailPageView.getProgressDialog(view).dismiss();
        }
    }
}
