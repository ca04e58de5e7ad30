/*
 * Closes the quantity dialog without fetching a price. The pending count and the count-changed
 * flag are left as the range control set them.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopOrderSubmitView;

// 取消购买数量选择
final class QuantityCancelClickListener implements View.OnClickListener {
	private QuantityDialogClickListener quantityDialogListener;

	QuantityCancelClickListener(
			QuantityDialogClickListener quantityDialogListener) {
		this.quantityDialogListener = quantityDialogListener;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView
				.getQuantityDialog(this.quantityDialogListener.orderView)
				.dismiss();
	}

}
