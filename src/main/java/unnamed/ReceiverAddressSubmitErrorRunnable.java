/*
 * ReceiverAddressSubmitTask posts this to the add view's UI handler when adding a new address
 * fails; it shows the submit result's status message through the view's showMessage.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopReceiverAddressAddView;

final class ReceiverAddressSubmitErrorRunnable implements Runnable {

	private ReceiverAddressSubmitTask task;
	private ReceiverAddressSubmitResult result;

	ReceiverAddressSubmitErrorRunnable(ReceiverAddressSubmitTask addressSubmitTask,
			ReceiverAddressSubmitResult addressSubmitResult) {
		this.task = addressSubmitTask;
		this.result = addressSubmitResult;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(task.submitListener.addView,
				WeShopReceiverAddressAddView.getActivity(task.submitListener.addView), result.status.message);
	}
}
