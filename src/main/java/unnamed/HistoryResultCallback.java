/*
 * When the reported status is 4, sets result code 60235 on the message history view's activity;
 * other statuses change nothing.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopMessageHistroyListView;

public final class HistoryResultCallback implements ResultListener {
	private WeShopMessageHistroyListView view;

	public HistoryResultCallback(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public final void onStatusChanged(int status) {
		if (status == 4)
			WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);
	}
}
