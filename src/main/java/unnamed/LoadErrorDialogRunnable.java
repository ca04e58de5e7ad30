/*
 * Shows a dialog with the load exception's message. Retry restarts loading, and exit is handled by
 * the cancel listener; both listeners reach the activity through the activity field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.main;

public final class LoadErrorDialogRunnable implements Runnable {
	final main activity;
	private Exception error;
	public LoadErrorDialogRunnable(main f, Exception exception) {
		this.activity = f;
		this.error = exception;
	}
	
	public final void run() {
		new AlertDialog.Builder(this.activity)
		.setIcon(R.drawable.alert_icon)
		.setTitle(R.string.alert_title)
		.setMessage(this.error.getMessage())
		.setPositiveButton(R.string.retry, new LoadRetryListener(this))
		.setNegativeButton(R.string.exit, new LoadCancelListener(this))
		.show();
	}
}
