/*
 * Runnable posted to the detail view's handler after a failed load. On that handler's thread it
 * shows the failure status through the loader's view and activity.
 */
package unnamed;

import cn.zhui.client3171282.view.WeiboDetailPageView;

final class WeiboDetailPostRunnable implements Runnable {
	private AppConfig status;
	private WeiboHtmlLoadRunnable loader;

	WeiboDetailPostRunnable(
			WeiboHtmlLoadRunnable paramLoader,
			AppConfig paramConfig) {
		loader = paramLoader;
		status = paramConfig;
	}

	@Override
	public final void run() {
		loader.detailView.showStatus(WeiboDetailPageView.getActivity(loader.detailView),
				status);
	}
}
