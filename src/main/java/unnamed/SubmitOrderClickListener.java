package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopOrderSubmitView;

public final class SubmitOrderClickListener implements View.OnClickListener {
	final WeShopOrderSubmitView orderView;

	public SubmitOrderClickListener(WeShopOrderSubmitView orderView) {
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View v) {
		// Without getOrderData(orderView).receiver nothing is sent and the user is asked for a shipping
		// address; the loading dialog appears only when submitting.
		if (WeShopOrderSubmitView.getOrderData(this.orderView).receiver != null) {
			WeShopOrderSubmitView.getLoadingDialog(this.orderView).show();
			new Thread(new SubmitOrderRunnable(this)).start();
		} else {
			WeShopOrderSubmitView.showMessage(this.orderView, WeShopOrderSubmitView.getHostActivity(this.orderView), "请填写收货地址！");
		}
	}

}
