/*
 * Retry callback that reloads the Weibo detail view by passing the view and its own activity to
 * reload.
 */
package unnamed;

import cn.zhui.client3171282.view.WeiboDetailPageView;

public final class WeiboDetailRetryListener implements Retryable {
    private WeiboDetailPageView detailView;
	public WeiboDetailRetryListener(WeiboDetailPageView paramWeiboDetailPageView) {
        detailView = paramWeiboDetailPageView;
	}

	@Override
	public final void onRetry() {
		WeiboDetailPageView.reload(detailView, WeiboDetailPageView.getActivity(detailView));
	}
}
