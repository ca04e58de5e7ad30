/*
 * Shows the detail view's loading dialog on click and runs ReceiverAddressRemoveTask on a new
 * thread; the task reads the view through this listener's package-private field.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopReceiverAddressDetailView;

public final class ReceiverAddressRemoveClickListener implements View.OnClickListener {

	final WeShopReceiverAddressDetailView detailView;

	public ReceiverAddressRemoveClickListener(WeShopReceiverAddressDetailView view) {
		detailView = view;
	}

	@Override
	public final void onClick(View view) {
		WeShopReceiverAddressDetailView.getLoadingDialog(detailView).show();
		Thread loadTask = new Thread(new ReceiverAddressRemoveTask(this));
		loadTask.start();
	}
}
