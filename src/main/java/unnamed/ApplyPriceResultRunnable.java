package unnamed;

import cn.zhui.client3171282.view.WeShopOrderSubmitView;

// 应用新价格
final class ApplyPriceResultRunnable implements Runnable {
	/**
	 * Applies a price response on the UI thread; when a.a is false, message a.b is shown instead.
	 */
	private FetchPriceRunnable fetchTask;
	private OrderSubmitResult priceResult;

	ApplyPriceResultRunnable(FetchPriceRunnable fetchTask,
			OrderSubmitResult result) {
		this.fetchTask = fetchTask;
		this.priceResult = result;
	}

	@Override
	public final void run() {
		if (this.priceResult.a.a) {
			WeShopOrderSubmitView
					.a(this.fetchTask.confirmListener.quantityDialogListener.orderView,
							this.priceResult);
			// 计算满减后的价格
			if (this.priceResult.b.a > 0
					&& this.priceResult.b.c != null
					&& this.priceResult.b.c.b != null
					&& !this.priceResult.b.c.b.equals("")) {
				WeShopOrderSubmitView
						.a(this.fetchTask.confirmListener.quantityDialogListener.orderView,
								Double.parseDouble(this.priceResult.b.c.b));
			} else {
				// A missing or empty b.c.b passes 0 rather than keeping an earlier value.
				WeShopOrderSubmitView
						.a(this.fetchTask.confirmListener.quantityDialogListener.orderView, 0.0D);
			}

			// c.a.b follows the same rule: empty gives 0.
			if (this.priceResult.c != null
					&& this.priceResult.c.a != null
					&& !this.priceResult.c.a.b.equals("")) {
				WeShopOrderSubmitView
						.b(this.fetchTask.confirmListener.quantityDialogListener.orderView,
								Double.parseDouble(this.priceResult.c.a.b));
			} else {
				WeShopOrderSubmitView
						.b(this.fetchTask.confirmListener.quantityDialogListener.orderView, 0.0D);
			}

			// Recomputed only when o is set, and a(..., false) is called first. Example: d.b
			// "12.50", n 2, p 5, q 3 gives 25 - 5 + 3 = 23, shown as "23.00".
			if (WeShopOrderSubmitView.o(this.fetchTask.confirmListener.quantityDialogListener.orderView)) {
				WeShopOrderSubmitView
						.a(this.fetchTask.confirmListener.quantityDialogListener.orderView, false);
				WeShopOrderSubmitView
						.c(this.fetchTask.confirmListener.quantityDialogListener.orderView,
								Double.parseDouble(WeShopOrderSubmitView
										.h(this.fetchTask.confirmListener.quantityDialogListener.orderView).d.b)
										* WeShopOrderSubmitView
												.n(this.fetchTask.confirmListener.quantityDialogListener.orderView)
										- WeShopOrderSubmitView
												.p(this.fetchTask.confirmListener.quantityDialogListener.orderView)
										+ WeShopOrderSubmitView
												.q(this.fetchTask.confirmListener.quantityDialogListener.orderView));
				WeShopOrderSubmitView
						.t(this.fetchTask.confirmListener.quantityDialogListener.orderView)
						.setText(
								WeShopOrderSubmitView
										.r(this.fetchTask.confirmListener.quantityDialogListener.orderView)
										+ String.format(
												"%.2f",
												WeShopOrderSubmitView
														.s(this.fetchTask.confirmListener.quantityDialogListener.orderView)));
				// The new count reaches h.g only after a successful response; a failed one leaves
				// h.g at the old count.
				WeShopOrderSubmitView
						.h(this.fetchTask.confirmListener.quantityDialogListener.orderView).g = WeShopOrderSubmitView
						.n(this.fetchTask.confirmListener.quantityDialogListener.orderView);
				WeShopOrderSubmitView
						.u(this.fetchTask.confirmListener.quantityDialogListener.orderView)
						.setText(
								""
										+ WeShopOrderSubmitView
												.n(this.fetchTask.confirmListener.quantityDialogListener.orderView));
			}
		} else {
			WeShopOrderSubmitView
					.a(this.fetchTask.confirmListener.quantityDialogListener.orderView,
							WeShopOrderSubmitView.a(this.fetchTask.confirmListener.quantityDialogListener.orderView),
							this.priceResult.a.b);
		}
	}
}
