/*
 * Runs on the activity's handler after a successful coupon draw: it closes the progress dialog,
 * then passes the response data to onCouponDrawn.
 */
package unnamed;

import cn.zhui.client3171282.MyCouponActivity;

final class DrawSuccessRunnable implements Runnable {
		private CouponDrawRunnable parent;
		private CouponDrawResponse result;
		
		DrawSuccessRunnable(CouponDrawRunnable parent, CouponDrawResponse result) {
			this.parent = parent;
			this.result = result;
		}
		
		@Override
		public final void run() {
			MyCouponActivity.getProgressDialog(parent.activity).dismiss();
			MyCouponActivity.onCouponDrawn(parent.activity, result.data);
		}
	}
