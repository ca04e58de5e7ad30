package unnamed;

import android.widget.Toast;

import cn.zhui.client3171282.R;

/**
 * Shows that the password change could not reach the server.
 */
final class PasswordChangeErrorRunnable implements Runnable {
	private final PasswordChangeTask task;

	PasswordChangeErrorRunnable(PasswordChangeTask task, Exception error) {
		this.task = task;
	}

	public final void run() {
		Toast.makeText(task.outer.parent.activity, task.outer.parent.activity.getString(R.string.load_failed), Toast.LENGTH_SHORT).show();
	}
}
