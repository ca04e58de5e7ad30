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
				.m(this.quantityDialogListener.orderView).dismiss();
		// The price is fetched only when o is set and j is positive; otherwise the dialog simply
		// closes.
		if (WeShopOrderSubmitView.o(this.quantityDialogListener.orderView) && WeShopOrderSubmitView.j(this.quantityDialogListener.orderView) != 0L && WeShopOrderSubmitView
				.j(this.quantityDialogListener.orderView) > 0L) {
			(new Thread(new FetchPriceRunnable(this))).start();
		}
	}

}
