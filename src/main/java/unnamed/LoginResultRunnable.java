/*
 * Toasts the server's status message from the login response on the login's activity, reached
 * through the task's outer and parent fields.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the outcome of the login.
 */
final class LoginResultRunnable implements Runnable {
	private final LoginTask task;
	private final LoginResponse response;

	LoginResultRunnable(LoginTask task, LoginResponse response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		Toast.makeText(task.outer.parent.activity, response.status.message, Toast.LENGTH_SHORT).show();
	}
}
