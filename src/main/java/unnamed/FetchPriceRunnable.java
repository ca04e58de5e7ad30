package unnamed;

import cn.zhui.client3171282.view.WeShopOrderSubmitView;

// 获取价格
final class FetchPriceRunnable implements Runnable {
	/**
	 * Requests pricing for quantity n off the UI thread and hands the result to the UI thread
	 * through l.
	 */
	final QuantityConfirmClickListener confirmListener;

	FetchPriceRunnable(QuantityConfirmClickListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	@Override
	public final void run() {
		try {
			OrderSubmitResult result = ApiClient.a(
					WeShopOrderSubmitView.getHostActivity(this.confirmListener.quantityDialogListener.orderView),
					WeShopOrderSubmitView.getOrderParams(this.confirmListener.quantityDialogListener.orderView).i,
					WeShopOrderSubmitView
							.n(this.confirmListener.quantityDialogListener.orderView),
					WeShopOrderSubmitView
							.j(this.confirmListener.quantityDialogListener.orderView),
					WeShopOrderSubmitView.getOrderParams(this.confirmListener.quantityDialogListener.orderView).b);
			WeShopOrderSubmitView.l(this.confirmListener.quantityDialogListener.orderView)
					.post(new ApplyPriceResultRunnable(this, result));
		} catch (Exception e) {
			// Failures are only logged; nothing is posted, so the screen keeps its earlier
			// figures.
			e.printStackTrace();
		}
	}
}
