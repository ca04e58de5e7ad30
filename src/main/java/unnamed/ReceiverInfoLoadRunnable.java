/*
 * Worker-thread step of the address click. It fetches receiver info through ApiClient, then opens
 * BaseActivity with ActionItem type 210 and that info, for result with code 60234.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.view.WeShopOrderSubmitView;

final class ReceiverInfoLoadRunnable implements Runnable {
	private ReceiverAddressClickListener addressListener;

	ReceiverInfoLoadRunnable(ReceiverAddressClickListener addressListener) {
		this.addressListener = addressListener;
	}

	@Override
	public final void run() {
		try {
			ReceiverInfo receiverInfo = ApiClient.getReceiverInfo(
					WeShopOrderSubmitView.getHostActivity(this.addressListener.orderView));
			Intent intent = new Intent(
					WeShopOrderSubmitView.getHostActivity(this.addressListener.orderView),
					BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			// Type 210 is used when a receiver exists; ReceiverAddressClickListener uses 211 when
			// none does.
			actionItem.actionType = 210;
			intent.putExtra("ReceiverInfo", receiverInfo);
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderSubmitView.getHostActivity(this.addressListener.orderView)
					.startActivityForResult(intent, 60234);
			WeShopOrderSubmitView
					.getLoadingDialog(this.addressListener.orderView).dismiss();
		} catch (Exception e) {
			// Dismissed on failure too, so a failed fetch does not leave the loading dialog showing.
			e.printStackTrace();
			WeShopOrderSubmitView
					.getLoadingDialog(this.addressListener.orderView).dismiss();
		}
	}
}
