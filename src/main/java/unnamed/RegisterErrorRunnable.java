/*
 * Shows an alert holding the server's status message for a failed registration; its OK button only
 * closes it.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3171282.R;

/**
 * Shows why the automatic registration failed.
 */
final class RegisterErrorRunnable implements Runnable {
	private final RegisterTask task;

	RegisterErrorRunnable(RegisterTask task) {
		this.task = task;
	}

	public final void run() {
		// task.result is read when this runs, so it must already be set before the runnable is
		// posted.
		new AlertDialog.Builder(task.context).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_title)
				.setMessage(task.result.status.message).setPositiveButton(R.string.ok, null).show();
	}
}
