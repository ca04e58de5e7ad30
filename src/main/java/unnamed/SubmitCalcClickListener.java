package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopOrderSubmitView;

public final class SubmitCalcClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView orderView;

	public SubmitCalcClickListener(WeShopOrderSubmitView orderView) {
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View v) {
		// Forwards the click to WeShopOrderSubmitView.showRangeDialog; the clicked view is ignored.
		WeShopOrderSubmitView.showRangeDialog(this.orderView);
	}

}
