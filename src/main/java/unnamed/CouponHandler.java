/*
 * Reloads the coupon list when it receives message code 1, the code the coupon tasks send on
 * success; every message still goes on to the base handler afterwards.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3171282.MyCouponActivity;

public final class CouponHandler extends Handler {
	
	private MyCouponActivity activity;
	
	public CouponHandler(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message message)
	{
		if (message.what == 1) {
			MyCouponActivity.refreshCoupons(activity);
		}
		super.handleMessage(message);
	}
}
