/*
 * On click, launches the order data's submitAction through ActionLauncher from the submit view's
 * host activity, with a null third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopOrderSubmitView;

public final class WeShopOrderSubmitClickListener implements View.OnClickListener {
	
	private WeShopOrderSubmitView submitView;
	
	public WeShopOrderSubmitClickListener(WeShopOrderSubmitView submitView2) {
		this.submitView = submitView2;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(WeShopOrderSubmitView.getHostActivity(this.submitView),
				WeShopOrderSubmitView.getOrderData(this.submitView).submitAction,
				null);
	}

}
