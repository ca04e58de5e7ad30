package unnamed;

import cn.zhui.client3171282.view.WeShopOrderSubmitView;

// 应用新价格
final class ApplyPriceResultRunnable implements Runnable {
	/**
	 * Applies a price response on the UI thread; when status.success is false, message status.message is
	 * shown instead.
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
		if (this.priceResult.status.success) {
			WeShopOrderSubmitView.setOrderResult(this.fetchTask.confirmListener.quantityDialogListener.orderView,
							this.priceResult);
			// 计算满减后的价格
			if (this.priceResult.feeInfo.count > 0
					&& this.priceResult.feeInfo.fee != null
					&& this.priceResult.feeInfo.fee.amount != null
					&& !this.priceResult.feeInfo.fee.amount.equals("")) {
				WeShopOrderSubmitView.setFeeAmount(this.fetchTask.confirmListener.quantityDialogListener.orderView,
								Double.parseDouble(this.priceResult.feeInfo.fee.amount));
			} else {
				// A missing or empty feeInfo.fee.amount passes 0 rather than keeping an earlier value.
				WeShopOrderSubmitView.setFeeAmount(this.fetchTask.confirmListener.quantityDialogListener.orderView, 0.0D);
			}

			// extraInfo.fee.amount follows the same rule: empty gives 0.
			if (this.priceResult.extraInfo != null
					&& this.priceResult.extraInfo.fee != null
					&& !this.priceResult.extraInfo.fee.amount.equals("")) {
				WeShopOrderSubmitView.setExtraAmount(this.fetchTask.confirmListener.quantityDialogListener.orderView,
								Double.parseDouble(this.priceResult.extraInfo.fee.amount));
			} else {
				WeShopOrderSubmitView.setExtraAmount(this.fetchTask.confirmListener.quantityDialogListener.orderView, 0.0D);
			}

			// Recomputed only when isCountChanged is set, and setCountChanged(..., false) is called
			// first. Example: getOrderParams(orderView).price.amount "12.50", getPendingCount 2,
			// getFeeAmount 5, getExtraAmount 3 gives 25 - 5 + 3 = 23, shown as "23.00".
			if (WeShopOrderSubmitView.isCountChanged(this.fetchTask.confirmListener.quantityDialogListener.orderView)) {
				WeShopOrderSubmitView
						.setCountChanged(this.fetchTask.confirmListener.quantityDialogListener.orderView, false);
				WeShopOrderSubmitView
						.setTotalAmount(this.fetchTask.confirmListener.quantityDialogListener.orderView,
								Double.parseDouble(WeShopOrderSubmitView.getOrderParams(this.fetchTask.confirmListener.quantityDialogListener.orderView).price.amount)
										* WeShopOrderSubmitView
												.getPendingCount(this.fetchTask.confirmListener.quantityDialogListener.orderView)
										- WeShopOrderSubmitView.getFeeAmount(this.fetchTask.confirmListener.quantityDialogListener.orderView)
										+ WeShopOrderSubmitView.getExtraAmount(this.fetchTask.confirmListener.quantityDialogListener.orderView));
				WeShopOrderSubmitView.getTotalView(this.fetchTask.confirmListener.quantityDialogListener.orderView)
						.setText(
								WeShopOrderSubmitView.getCurrencySymbol(this.fetchTask.confirmListener.quantityDialogListener.orderView)
										+ String.format(
												"%.2f",
												WeShopOrderSubmitView.getTotalAmount(this.fetchTask.confirmListener.quantityDialogListener.orderView)));
				// The new count reaches getOrderParams(orderView).quantity only after a successful
				// response; a failed one leaves it at the old count.
				WeShopOrderSubmitView.getOrderParams(this.fetchTask.confirmListener.quantityDialogListener.orderView).quantity = WeShopOrderSubmitView
						.getPendingCount(this.fetchTask.confirmListener.quantityDialogListener.orderView);
				WeShopOrderSubmitView.getQuantityText(this.fetchTask.confirmListener.quantityDialogListener.orderView)
						.setText(
								""
										+ WeShopOrderSubmitView
												.getPendingCount(this.fetchTask.confirmListener.quantityDialogListener.orderView));
			}
		} else {
			WeShopOrderSubmitView.showMessage(this.fetchTask.confirmListener.quantityDialogListener.orderView,
							WeShopOrderSubmitView.getHostActivity(this.fetchTask.confirmListener.quantityDialogListener.orderView),
							this.priceResult.status.message);
		}
	}
}
