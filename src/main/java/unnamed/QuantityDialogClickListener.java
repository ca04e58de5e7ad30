/*
 * Opens the quantity dialog for the order view, building it on the first click and reusing it
 * afterwards. Each click first resets the pending count to the committed quantity. The dialog's
 * range control reports changes to QuantityChangeListener, its OK button runs
 * QuantityConfirmClickListener, and its cancel button runs QuantityCancelClickListener. All three
 * reach the order view through this listener's orderView field.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.component.MyRange;
import cn.zhui.client3171282.view.WeShopOrderSubmitView;

// 库存查看对话框
public final class QuantityDialogClickListener implements
		View.OnClickListener {
	// outer class
	final WeShopOrderSubmitView orderView;

	// QuantityDialogClickListener
	public QuantityDialogClickListener(WeShopOrderSubmitView orderView) {
		// Package-visible so the dialog's child listeners can reach the order view through it.
		this.orderView = orderView;
	}

	// implements OnClickListener
	@Override
	public final void onClick(View v) {
		// Runs on every click, passing the current getOrderParams(orderView).quantity to
		// setPendingCount before the dialog appears.
		WeShopOrderSubmitView
				.setPendingCount(this.orderView,
						WeShopOrderSubmitView.getOrderParams(this.orderView).quantity);
		// The stock label, range count, range max and button listeners are set only while the
		// dialog is built here; the else branch just shows the existing dialog.
		if (WeShopOrderSubmitView.getQuantityDialog(this.orderView) == null) {
			// 初始化商品数量选取对话框
			WeShopOrderSubmitView.setQuantityDialog(this.orderView, new Dialog(
					WeShopOrderSubmitView.getHostActivity(this.orderView)));
			// FEATURE_NO_TITLE must be requested before setContentView.
			WeShopOrderSubmitView
					.getQuantityDialog(this.orderView).requestWindowFeature(Window.FEATURE_NO_TITLE);
			WeShopOrderSubmitView
					.getQuantityDialog(this.orderView)
					.setCanceledOnTouchOutside(true);
			WeShopOrderSubmitView.getQuantityDialog(this.orderView)
					.setContentView(R.layout.ord_quantity);
			// Shown before the findViewById calls below, after setContentView has attached the
			// ord_quantity layout.
			WeShopOrderSubmitView.getQuantityDialog(this.orderView)
					.show();
			((TextView) WeShopOrderSubmitView
					.getQuantityDialog(this.orderView)
					.findViewById(R.id.ord_stock))
					.setText("" + WeShopOrderSubmitView.getOrderParams(this.orderView).stock);
			// The range starts at the committed quantity and is capped at stock, the same value
			// shown in the ord_stock label.
			MyRange range = (MyRange) WeShopOrderSubmitView
					.getQuantityDialog(this.orderView).findViewById(R.id.ord_quantity_range);
			range.setCount(WeShopOrderSubmitView.getOrderParams(this.orderView).quantity);
			// The range max and the label above both come from getOrderParams(orderView).stock.
			range.setMax(WeShopOrderSubmitView.getOrderParams(this.orderView).stock);
			range.setOnChange(new QuantityChangeListener(
					this));
			WeShopOrderSubmitView
					.getQuantityDialog(this.orderView).findViewById(R.id.ord_quantity_ok)
					.setOnClickListener(new QuantityConfirmClickListener(this));
			WeShopOrderSubmitView
					.getQuantityDialog(this.orderView).findViewById(R.id.ord_quantity_cancel)
					.setOnClickListener(new QuantityCancelClickListener(this));
		} else {
			WeShopOrderSubmitView
					.getQuantityDialog(this.orderView).show();
		}

	}
}
