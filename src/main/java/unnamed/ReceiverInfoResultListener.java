/*
 * Handles the address screen's result. When a ReceiverAddress comes back, it shows the address
 * views, fills them in, and stores the receiver id and the receiver on the order data. When the
 * province changes, it starts a re-pricing through RefreshReceiverRunnable.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3171282.view.WeShopOrderSubmitView;

// 接收收货人地址
public final class ReceiverInfoResultListener implements ActivityResultListener {
	final WeShopOrderSubmitView orderView;

	public ReceiverInfoResultListener(WeShopOrderSubmitView orderView) {
		this.orderView = orderView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts only on request code 60234 with result code 10002 or 10003; all other results are
		// ignored.
		if (requestCode == 60234
				&& (resultCode == 10002 || resultCode == 10003)) {
			ReceiverAddress receiverAddress = (ReceiverAddress) data.getSerializableExtra("ReceiverInfo");
			// A result without a ReceiverInfo extra leaves the views and the stored receiver
			// unchanged.
			if (receiverAddress != null) {
				// The address views appear and the no-address view is hidden.
				WeShopOrderSubmitView
						.getAddressBlock(this.orderView).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView
						.getNameText(this.orderView).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView
						.getMobileText(this.orderView).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView
						.getAddressText(this.orderView).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView
						.getNoAddressView(this.orderView).setVisibility(View.GONE);
				WeShopOrderSubmitView.getNameText(this.orderView)
						.setText(receiverAddress.receiverName);
				WeShopOrderSubmitView.getMobileText(this.orderView)
						.setText(receiverAddress.mobileNumber);
				WeShopOrderSubmitView.getAddressText(this.orderView)
						.setText(receiverAddress.fullAddress);
				// The same id is sent by the price requests and by the submit, and
				// QuantityConfirmClickListener re-prices only when it is positive.
				WeShopOrderSubmitView.setReceiverId(this.orderView, receiverAddress.id);
				// A non-null receiver is what lets SubmitOrderClickListener send the order.
				WeShopOrderSubmitView.getOrderData(this.orderView).receiver = receiverAddress;
				// Re-pricing starts only when the province differs from getRegionId, and setRegionId
				// receives it before the thread starts.
				if (WeShopOrderSubmitView.getRegionId(this.orderView) != receiverAddress.provinceId) {
					WeShopOrderSubmitView
							.setRegionId(this.orderView, receiverAddress.provinceId);
					(new Thread(new RefreshReceiverRunnable(this))).start();
				}
			}
		}
	}

}
