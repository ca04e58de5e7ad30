package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopOrderSubmitView;

// 库存对话框确认按钮
final class QuantityConfirmClickListener implements View.OnClickListener {
	final QuantityDialogClickListener quantityDialogListener;

	QuantityConfirmClickListener(
			QuantityDialogClickListener quantityDialogListener) {
		this.quantityDialogListener = quantityDialogListener;
	}

	@Override
	public final void onClick(View v) {

		WeShopOrderSubmitView
				.getQuantityDialog(this.quantityDialogListener.orderView).dismiss();
		// The price is fetched only when isCountChanged is set and getReceiverId is positive; otherwise the dialog simply
		// closes.
		if (WeShopOrderSubmitView.isCountChanged(this.quantityDialogListener.orderView) && WeShopOrderSubmitView.getReceiverId(this.quantityDialogListener.orderView) != 0L && WeShopOrderSubmitView
				.getReceiverId(this.quantityDialogListener.orderView) > 0L) {
			(new Thread(new FetchPriceRunnable(this))).start();
		}
	}

}
