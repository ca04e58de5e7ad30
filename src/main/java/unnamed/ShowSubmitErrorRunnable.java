package unnamed;

import cn.zhui.client3171282.view.WeShopOrderSubmitView;

// 显示订单提交错误信息
final class ShowSubmitErrorRunnable implements Runnable {
	private SubmitOrderRunnable submitRunnable;
	private SubmitOrderResult result;

	ShowSubmitErrorRunnable(SubmitOrderRunnable submitRunnable,
			SubmitOrderResult result) {
		this.submitRunnable = submitRunnable;
		this.result = result;
	}

	@Override
	public final void run() {
		// Posted from the submit thread, so the server message status.message is shown on the UI thread.
		WeShopOrderSubmitView.showMessage(this.submitRunnable.submitListener.orderView,
				WeShopOrderSubmitView.getHostActivity(this.submitRunnable.submitListener.orderView),
				this.result.status.message);
	}
}
