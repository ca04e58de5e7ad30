/*
 * Tracks moves of the quantity range control in the dialog. It stores each value as the pending
 * count and raises the count-changed flag that the confirm button and ApplyPriceResultRunnable
 * check.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopOrderSubmitView;

// 商品数量变化操作
final class QuantityChangeListener implements OnRangeChangeListener {
	private QuantityDialogClickListener quantityDialogListener;

	QuantityChangeListener(
			QuantityDialogClickListener quantityDialogListener) {
		this.quantityDialogListener = quantityDialogListener;
	}

	@Override
	public final void onRangeChange(int value) {
		// Compared before setPendingCount overwrites the old value. Once raised, the flag stays
		// set until ApplyPriceResultRunnable clears it, even if the value returns to where it
		// started.
		if (value != WeShopOrderSubmitView.getPendingCount(this.quantityDialogListener.orderView)) {
			WeShopOrderSubmitView
					.setCountChanged(this.quantityDialogListener.orderView, true);
		}

		WeShopOrderSubmitView
				.setPendingCount(this.quantityDialogListener.orderView, value);
		// Values above getOrderParams(orderView).stock are still stored; only a short toast warns.
		if (value > WeShopOrderSubmitView.getOrderParams(this.quantityDialogListener.orderView).stock) {
			Toast.makeText(
					WeShopOrderSubmitView.getHostActivity(this.quantityDialogListener.orderView),
					WeShopOrderSubmitView.getHostActivity(this.quantityDialogListener.orderView).getString(
							R.string.ord_over_stock), Toast.LENGTH_SHORT).show();
		}
	}
}
