package unnamed;

import cn.zhui.client3171282.view.WeShopReceiverAddressDetailView;

/**
 * Shows the server's message after an address could not be set as default.
 */
final class ReceiverAddressRemoveErrorRunnable implements Runnable {
	private ReceiverAddressRemoveTask task;
	private AppConfig result;

	ReceiverAddressRemoveErrorRunnable(ReceiverAddressRemoveTask task, AppConfig result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressDetailView.showMessage(task.listener.detailView,
				WeShopReceiverAddressDetailView.getActivity(task.listener.detailView), result.message);
	}
}
