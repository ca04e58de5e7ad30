/*
 * Runs the worker-thread half of quantity re-pricing. QuantityConfirmClickListener starts it, it
 * calls ApiClient.getOrderPrice, and it posts an ApplyPriceResultRunnable that applies the
 * response on the UI thread.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopOrderSubmitView;

// 获取价格
final class FetchPriceRunnable implements Runnable {
	/**
	 * Requests pricing for the pending count off the UI thread and hands the result to the UI thread
	 * through getUiHandler.
	 */
	final QuantityConfirmClickListener confirmListener;

	FetchPriceRunnable(QuantityConfirmClickListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	@Override
	public final void run() {
		try {
			// Sends the pending count, not getOrderParams(orderView).quantity, because
			// ApplyPriceResultRunnable updates quantity only after a successful response.
			OrderSubmitResult result = ApiClient.getOrderPrice(
					WeShopOrderSubmitView.getHostActivity(this.confirmListener.quantityDialogListener.orderView),
					WeShopOrderSubmitView.getOrderParams(this.confirmListener.quantityDialogListener.orderView).itemIdText,
					WeShopOrderSubmitView
							.getPendingCount(this.confirmListener.quantityDialogListener.orderView),
					WeShopOrderSubmitView
							.getReceiverId(this.confirmListener.quantityDialogListener.orderView),
					WeShopOrderSubmitView.getOrderParams(this.confirmListener.quantityDialogListener.orderView).skuId);
			WeShopOrderSubmitView.getUiHandler(this.confirmListener.quantityDialogListener.orderView)
					.post(new ApplyPriceResultRunnable(this, result));
		} catch (Exception e) {
			// When the request throws, nothing is posted, so the count-changed flag stays set and
			// the total on screen does not change.
			e.printStackTrace();
		}
	}
}
