/*
 * Closes the quantity dialog and applies the range picker's value as the order quantity, both in
 * the order params and in the quantity label.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.component.MyRange;
import cn.zhui.client3171282.view.WeShopOrderSubmitView;

public final class WeShopOrderRangeDialogClickListener implements View.OnClickListener {
	private Dialog dialog;
	private MyRange range;
	private WeShopOrderSubmitView submitView;
	
	public WeShopOrderRangeDialogClickListener(WeShopOrderSubmitView submitView2, Dialog dialog2, MyRange myRange) {
		this.submitView = submitView2;
		this.dialog = dialog2;
		this.range = myRange;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		WeShopOrderSubmitView.getOrderParams(submitView).quantity = this.range.getValue();
		// The label uses the wobao_product_order_number format string with the value as its
		// argument; a value of 4 fills the format's placeholder with 4.
		WeShopOrderSubmitView.getQuantityText(submitView).setText(String.format(submitView
				.getResources()
				.getString(R.string.wobao_product_order_number), this.range.getValue()));
	}

}
