/*
 * Returns to the main activity when clicked. FLAG_ACTIVITY_CLEAR_TOP together with
 * FLAG_ACTIVITY_SINGLE_TOP reuses an existing main instance and clears the activities above it,
 * instead of stacking a new copy.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3171282.main;
import cn.zhui.client3171282.view.WeShopMyOrderView;

public final class MainNavClickListener implements View.OnClickListener {
	private WeShopMyOrderView orderView;

	public MainNavClickListener(WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopMyOrderView.getActivity(this.orderView), main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(this.orderView).startActivity(intent);
	}

}
