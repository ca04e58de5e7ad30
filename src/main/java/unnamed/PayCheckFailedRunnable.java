package unnamed;

import android.widget.Toast;

import cn.zhui.client3171282.R;

/**
 * Tells the user that the server has no payment for the order yet.
 */
final class PayCheckFailedRunnable implements Runnable {
	private PayCheckTask owner;

	PayCheckFailedRunnable(PayCheckTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.owner.activity, R.string.pay_check_failed, Toast.LENGTH_LONG).show();
	}
}
