package unnamed;

import cn.zhui.client3171282.view.WeShopOrderSubmitView;

/**
 * Same pricing request as FetchPriceRunnable, but with B in place of n; the result is posted to
 * the UI thread through l.
 */
final class RefreshReceiverRunnable implements Runnable {
	final ReceiverInfoResultListener resultListener;

	RefreshReceiverRunnable(ReceiverInfoResultListener resultListener) {
		this.resultListener = resultListener;
	}

	@Override
	public final void run() {
		try {
			OrderSubmitResult result = ApiClient.a(
					WeShopOrderSubmitView.getHostActivity(this.resultListener.orderView),
					WeShopOrderSubmitView.getOrderParams(this.resultListener.orderView).i,
					WeShopOrderSubmitView.B(this.resultListener.orderView),
					WeShopOrderSubmitView.j(this.resultListener.orderView),
					WeShopOrderSubmitView.getOrderParams(this.resultListener.orderView).b);
			WeShopOrderSubmitView.l(this.resultListener.orderView)
					.post(new OrderSubmitRefreshTask(this, result));
		} catch (Exception e) {
			// Errors are only logged, and nothing is posted.
			e.printStackTrace();
		}
	}
}
