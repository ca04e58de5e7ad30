/*
 * Applies the coupon chosen at a given list position: the entry's type picks the branch, and each
 * branch sets the coupon label, shows or hides the option rows, recomputes the total and records a
 * coupon id. Type 1 is a discount above a spending threshold, type 3 is a flat amount off, and
 * type 0 means no coupon. Any other type changes nothing but still closes the dialog and redraws
 * the total label. The coupon id stored here is read later by SubmitOrderRunnable, and -1 tells it
 * to send no couponId.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopOrderSubmitView;

/**
 * Applies the chosen option from getOrderData(orderView).coupons, then dismisses the dialog and
 * rewrites the total label.
 */
public final class DeliveryOptionClickListener implements AdapterView.OnItemClickListener {
	/**
	 * The order view whose state is read and written only through WeShopOrderSubmitView's static
	 * accessors.
	 */
	private WeShopOrderSubmitView orderView;
	/**
	 * The coupon picker dialog; it is closed after every click, whatever the type.
	 */
	private Dialog dialog;

	public DeliveryOptionClickListener(WeShopOrderSubmitView orderView, Dialog dialog) {
		this.orderView = orderView;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The subtotal used below is Double.parseDouble(getOrderParams(orderView).price.amount) times
		// getOrderParams(orderView).quantity. A non-numeric amount string throws before the dialog is
		// dismissed.
		if (WeShopOrderSubmitView.getOrderData(this.orderView).coupons.get(position).type == 1) {
			// The type 1 label is benefit.amount followed by the ord_coupon_off string.
			WeShopOrderSubmitView.getCouponText(this.orderView).setText(WeShopOrderSubmitView.getOrderData(this.orderView).coupons.get(position).benefit.amount + WeShopOrderSubmitView.getHostActivity(this.orderView).getResources().getString(R.string.ord_coupon_off));
			// Choosing a coupon hides the option rows; only type 0 shows them again.
			WeShopOrderSubmitView.getOptionRows(this.orderView).setVisibility(View.GONE);
			// Above the condition.amount threshold, benefit.amount is subtracted. Example: price.amount
			// "10", quantity 3, condition.amount "20", benefit.amount "5", getExtraAmount 8 gives
			// 30 - 5 + 8 = 33.
			if (Double.parseDouble(WeShopOrderSubmitView.getOrderParams(this.orderView).price.amount) * WeShopOrderSubmitView.getOrderParams(this.orderView).quantity > Double.parseDouble(WeShopOrderSubmitView.getOrderData(this.orderView).coupons.get(position).condition.amount)) {
				WeShopOrderSubmitView.setTotalAmount(this.orderView,
						Double.parseDouble(WeShopOrderSubmitView.getOrderParams(this.orderView).price.amount) * WeShopOrderSubmitView.getOrderParams(this.orderView).quantity - Double.parseDouble(WeShopOrderSubmitView.getOrderData(this.orderView).coupons.get(position).benefit.amount) + WeShopOrderSubmitView.getExtraAmount(this.orderView));
			} else {
				// The test above is a strict greater-than, so a subtotal equal to the threshold
				// gets no discount. Example: price.amount "10", quantity 2, condition.amount "20"
				// gives 20, not above 20, so the total is 20 + getExtraAmount.
				WeShopOrderSubmitView.setTotalAmount(this.orderView,
						Double.parseDouble(WeShopOrderSubmitView.getOrderParams(this.orderView).price.amount) * WeShopOrderSubmitView.getOrderParams(this.orderView).quantity + WeShopOrderSubmitView.getExtraAmount(this.orderView));
			}
			// Any id stored here other than -1 is appended by SubmitOrderRunnable as "&couponId=".
			WeShopOrderSubmitView.setCouponId(this.orderView, WeShopOrderSubmitView.getOrderData(this.orderView).coupons.get(position).id);
		} else if (WeShopOrderSubmitView.getOrderData(this.orderView).coupons.get(position).type == 3) {
			// Type 3 has no threshold: benefit.amount is taken off the subtotal plus
			// getExtraAmount.
			WeShopOrderSubmitView.getCouponText(this.orderView).setText(WeShopOrderSubmitView.getOrderData(this.orderView).coupons.get(position).benefit.amount + WeShopOrderSubmitView.getHostActivity(this.orderView).getResources().getString(R.string.ord_coupon_off_price));
			WeShopOrderSubmitView.getOptionRows(this.orderView).setVisibility(View.GONE);
			WeShopOrderSubmitView.setCouponId(this.orderView, WeShopOrderSubmitView.getOrderData(this.orderView).coupons.get(position).id);
			// If benefit.amount exceeds subtotal plus getExtraAmount, 0 is passed instead of a negative
			// amount.
			if (Double.parseDouble(WeShopOrderSubmitView.getOrderData(this.orderView).coupons.get(position).benefit.amount) > Double.parseDouble(WeShopOrderSubmitView.getOrderParams(this.orderView).price.amount) * WeShopOrderSubmitView.getOrderParams(this.orderView).quantity + WeShopOrderSubmitView.getExtraAmount(this.orderView)) {
				WeShopOrderSubmitView.setTotalAmount(this.orderView, 0.0D);
			} else {
				// Example: benefit.amount "5", price.amount "10", quantity 3, getExtraAmount 8.
				// Since 5 is not above 38, the total is 30 - 5 + 8 = 33.
				WeShopOrderSubmitView.setTotalAmount(this.orderView,
						Double.parseDouble(WeShopOrderSubmitView.getOrderParams(this.orderView).price.amount) * WeShopOrderSubmitView.getOrderParams(this.orderView).quantity - Double.parseDouble(WeShopOrderSubmitView.getOrderData(this.orderView).coupons.get(position).benefit.amount) + WeShopOrderSubmitView.getExtraAmount(this.orderView));
			}
		} else if (WeShopOrderSubmitView.getOrderData(this.orderView).coupons.get(position).type == 0) {
			WeShopOrderSubmitView.getCouponText(this.orderView).setText(WeShopOrderSubmitView.getHostActivity(this.orderView).getResources().getString(R.string.ord_no_coupon_used));
			WeShopOrderSubmitView.getOptionRows(this.orderView).setVisibility(View.VISIBLE);
			// The option rows are filled again from orderView.options, so they show the current
			// options once more.
			this.orderView.fillOptions(this.orderView.options, WeShopOrderSubmitView.getOptionRows(this.orderView));
			// Type 0 subtracts getFeeAmount rather than benefit.amount and passes -1 as the int value.
			WeShopOrderSubmitView.setTotalAmount(this.orderView,
					Double.parseDouble(WeShopOrderSubmitView.getOrderParams(this.orderView).price.amount) * WeShopOrderSubmitView.getOrderParams(this.orderView).quantity - WeShopOrderSubmitView.getFeeAmount(this.orderView) + WeShopOrderSubmitView.getExtraAmount(this.orderView));
			// -1 means no coupon, so SubmitOrderRunnable leaves couponId out of the submit URL.
			WeShopOrderSubmitView.setCouponId(this.orderView, -1);
		}
		// Dismissed only after the total is set, so an exception from a bad amount string leaves
		// the dialog open.
		this.dialog.dismiss();
		// %.2f rounds to two decimals, so 33.0 shows as "33.00" after the getCurrencySymbol prefix.
		WeShopOrderSubmitView.getTotalView(this.orderView).setText(WeShopOrderSubmitView.getCurrencySymbol(this.orderView) + String.format("%.2f", WeShopOrderSubmitView.getTotalAmount(this.orderView)));
	}

}
