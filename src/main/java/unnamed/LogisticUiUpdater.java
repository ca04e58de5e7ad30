/*
 * Shows the failed logistics result's status message through the logistics view's error display;
 * LogisticRefresher posts it to the UI handler.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopLogisticView;

final class LogisticUiUpdater implements Runnable {
	private LogisticRefresher owner;

	LogisticUiUpdater(LogisticRefresher owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		WeShopLogisticView.showError(this.owner.owner.listener.view,
				WeShopLogisticView.getContext(this.owner.owner.listener.view), this.owner.result.status.message);
	}
}
