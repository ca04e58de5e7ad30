/*
 * Handles a click on the receiver address area. The loading dialog is shown first. Without a saved
 * receiver it starts the address screen at once; otherwise ReceiverInfoLoadRunnable fetches
 * receiver info on a worker thread and opens the screen itself. Either way the screen is started
 * for result with request code 60234, which ReceiverInfoResultListener handles.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.view.WeShopOrderSubmitView;

public final class ReceiverAddressClickListener implements View.OnClickListener {
	final WeShopOrderSubmitView orderView;

	public ReceiverAddressClickListener(WeShopOrderSubmitView orderView) {
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View v) {
		// Shown before either branch. It is dismissed below, or by ReceiverInfoLoadRunnable on
		// both its success and failure paths.
		WeShopOrderSubmitView
				.getLoadingDialog(this.orderView).show();
		// With getOrderData(orderView).hasReceiver false, BaseActivity opens at once with ActionItem type 211,
		// IsModify false and IsFirst true; otherwise receiver info is fetched off the UI thread.
		if (!WeShopOrderSubmitView.getOrderData(this.orderView).hasReceiver) {
			Intent intent = new Intent(
					WeShopOrderSubmitView.getHostActivity(this.orderView),
					BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 211;
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderSubmitView.getHostActivity(this.orderView)
					.startActivityForResult(intent, 60234);
			WeShopOrderSubmitView
					.getLoadingDialog(this.orderView).dismiss();
		} else {
			(new Thread(new ReceiverInfoLoadRunnable(this))).start();
		}

	}
}
