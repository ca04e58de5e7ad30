package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopOrderSubmitView;

public final class SubmitRefreshClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView orderView;

	public SubmitRefreshClickListener(WeShopOrderSubmitView orderView) {
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View v) {
		// Forwards the click to WeShopOrderSubmitView.showCouponDialog; the clicked view is not used.
		WeShopOrderSubmitView.showCouponDialog(this.orderView);
	}

}
