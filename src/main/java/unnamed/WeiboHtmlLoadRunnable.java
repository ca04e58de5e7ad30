/*
 * Loads the Weibo detail page in the background. It fetches the page through AppUtils.loadPage
 * using the view's request item, stores the result on the view, then either shows the content or
 * hands a failure status or exception to the view's handler. The view's loading flag stops a run
 * from starting while another load is marked in progress.
 */
package unnamed;

import cn.zhui.client3171282.view.WeiboDetailPageView;

public final class WeiboHtmlLoadRunnable implements Runnable {
	final WeiboDetailPageView detailView;
	public WeiboHtmlLoadRunnable(WeiboDetailPageView paramWeiboDetailPageView) {
		detailView = paramWeiboDetailPageView;
	}

	@Override
	public final void run() {
		if (!WeiboDetailPageView.isLoading(detailView)) {
			WeiboDetailPageView.setLoading(detailView, true);
			AppUtils.logDebug("ClientDebug", "StartLoadingHtml");
			try {
				WeiboDetailPageView.setResult(detailView, AppUtils.loadPage(
						WeiboDetailPageView.getActivity(detailView),
						WeiboDetailPageView.getRequestItem(detailView).url,
						WeiboDetailPageView.getRequestItem(detailView).actionId,
						"",
						WeiboDetailPageView.getRequestItem(detailView).actionParam,
						1,
						0,
						"",
						"",
						200,
						WeiboDetailPageView.getRequestItem(detailView),
						true));
				AppUtils.logDebug("ClientDebug", "EndLoadingHtml");
				// A failed status is shown through WeiboDetailPostRunnable on the handler's thread
				// rather than from this thread.
				if (!WeiboDetailPageView.getResult(detailView).status.success) {
					AppConfig status = WeiboDetailPageView.getResult(detailView).status;
					WeiboDetailPageView.getHandler(detailView).post(
							new WeiboDetailPostRunnable(this, status));
				} else {
					WeiboDetailPageView
							.showPage(detailView, WeiboDetailPageView.getActivity(detailView),
									WeiboDetailPageView.getResult(detailView).detail.content);
					WeiboDetailPageView.setLoading(detailView, false);
					WeiboDetailPageView.getProgressDialog(detailView).dismiss();
				}
			} catch (Exception localException) {
				localException.printStackTrace();
				WeiboDetailPageView.setLoading(detailView, false);
				WeiboDetailPageView.getProgressDialog(detailView).dismiss();
				WeiboDetailPageView.getHandler(detailView).post(
						new ErrorDialogTask(this, localException));
			}
		}
	}
}
