/*
 * Runnable that shows the stored message as a short toast in the activity reached through
 * task.outer.parent.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the outcome of the password change.
 */
final class PasswordChangeResultRunnable implements Runnable {
	private final PasswordChangeTask task;
	private final String message;

	PasswordChangeResultRunnable(PasswordChangeTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(task.outer.parent.activity, message, Toast.LENGTH_SHORT).show();
	}
}
