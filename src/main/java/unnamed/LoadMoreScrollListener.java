/*
 * Starts loading another page of message history on a new thread when the list is scrolled to its
 * very top, more pages remain and no load is running.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3171282.view.WeShopMessageHistroyListView;

public final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	private WeShopMessageHistroyListView view;

	public LoadMoreScrollListener(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if ((WeShopMessageHistroyListView.getCurrentPage(this.view) < WeShopMessageHistroyListView
				.getTotalPages(this.view))
				&& (!WeShopMessageHistroyListView.isLoading(this.view))
				&& (firstVisibleItem == 0)) {
			// Marking before the thread starts keeps later scroll callbacks, which fire often,
			// from launching a second load of the same page.
			WeShopMessageHistroyListView.markLoading(this.view);
			new Thread(WeShopMessageHistroyListView.getLoadTask(this.view)).start();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView listView, int scrollState) {
	}
}
