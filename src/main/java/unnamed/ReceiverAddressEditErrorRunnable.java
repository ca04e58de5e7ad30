/*
 * ReceiverAddressSubmitTask posts this to the add view's UI handler when an address update fails;
 * it shows the AppConfig's message through the view's showMessage.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopReceiverAddressAddView;

final class ReceiverAddressEditErrorRunnable implements Runnable {

	private ReceiverAddressSubmitTask task;
	private AppConfig result;

	ReceiverAddressEditErrorRunnable(ReceiverAddressSubmitTask addressSubmitTask,
			AppConfig addressSubmitResult) {
		this.task = addressSubmitTask;
		this.result = addressSubmitResult;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(task.submitListener.addView,
				WeShopReceiverAddressAddView.getActivity(task.submitListener.addView), result.message);
	}
}
