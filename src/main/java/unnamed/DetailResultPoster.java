/*
 * Carries a failed load's status back to the detail view's handler thread and hands it, with the
 * hosting activity, to the view's showDetail.
 */
package unnamed;

import cn.zhui.client3171282.view.WeiboDetailPageView;

final class DetailResultPoster implements Runnable {
    private WeiboDetailLoader loader;
    private AppConfig result;

    DetailResultPoster(WeiboDetailLoader loader, AppConfig result) {
        this.loader = loader;
        this.result = result;
    }

    @Override public final void run() {
        loader.view.showDetail(WeiboDetailPageView.getActivity(loader.view), result);
    }
}
