/*
 * Runs on the activity's handler after a failed coupon draw: it closes the progress dialog, then
 * shows the server's status message in a toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3171282.MyCouponActivity;

final class DrawFailRunnable implements Runnable {
		private CouponDrawRunnable parent;
		private CouponDrawResponse result;
		
		DrawFailRunnable(CouponDrawRunnable parent, CouponDrawResponse result) {
			this.parent = parent;
			this.result = result;
		}
		
		@Override
		public final void run() {
			MyCouponActivity.getProgressDialog(parent.activity).dismiss();
			Toast.makeText(MyCouponActivity.getContext(parent.activity), result.status.message, Toast.LENGTH_SHORT).show();
		}
	}
