package unnamed;

import cn.zhui.client3171282.view.WeShopOrderSubmitView;

/**
 * Same pricing request as FetchPriceRunnable, but with the committed quantity in place of
 * getPendingCount; the result is posted to the UI thread through getUiHandler.
 */
final class RefreshReceiverRunnable implements Runnable {
	final ReceiverInfoResultListener resultListener;

	RefreshReceiverRunnable(ReceiverInfoResultListener resultListener) {
		this.resultListener = resultListener;
	}

	@Override
	public final void run() {
		try {
			OrderSubmitResult result = ApiClient.getOrderPrice(
					WeShopOrderSubmitView.getHostActivity(this.resultListener.orderView),
					WeShopOrderSubmitView.getOrderParams(this.resultListener.orderView).itemIdText,
					WeShopOrderSubmitView.getOrderParams(this.resultListener.orderView).quantity,
					WeShopOrderSubmitView.getReceiverId(this.resultListener.orderView),
					WeShopOrderSubmitView.getOrderParams(this.resultListener.orderView).skuId);
			WeShopOrderSubmitView.getUiHandler(this.resultListener.orderView)
					.post(new OrderSubmitRefreshTask(this, result));
		} catch (Exception e) {
			// Errors are only logged, and nothing is posted.
			e.printStackTrace();
		}
	}
}
