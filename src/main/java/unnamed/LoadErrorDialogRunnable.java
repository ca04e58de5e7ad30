package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3171282.main;

public final class LoadErrorDialogRunnable implements Runnable {
	final main activity;
	private Exception error;
	public LoadErrorDialogRunnable(main f, Exception exception) {
		this.activity = f;
		this.error = exception;
	}
	
	/**
	 * Shows the load failure with retry and cancel buttons. The message is the exception's own
	 * text.
	 */
	public final void run() {
		new AlertDialog.Builder(this.activity)
		.setIcon(2130837672)
		.setTitle(2131165224)
		.setMessage(this.error.getMessage())
		.setPositiveButton(2131165223, new LoadRetryListener(this))
		.setNegativeButton(2131165275, new LoadCancelListener(this))
		.show();
	}
}
