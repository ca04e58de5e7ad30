/*
 * Dismisses the dialog it was built with and then reloads the activity's coupon list, in that
 * order, on each click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3171282.MyCouponActivity;

public final class DismissDialogClickListener implements View.OnClickListener
{
	private MyCouponActivity activity;
	private Dialog dialog;
	
	public DismissDialogClickListener(MyCouponActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	
	public final void onClick(View v) {
		dialog.dismiss();
		MyCouponActivity.refreshCoupons(activity);
	}
}
