package unnamed;

import android.app.AlertDialog;

/**
 * Shows why the automatic registration failed.
 */
final class RegisterErrorRunnable implements Runnable {
	private final RegisterTask task;

	RegisterErrorRunnable(RegisterTask task) {
		this.task = task;
	}

	public final void run() {
		new AlertDialog.Builder(task.context).setIcon(2130837672).setTitle(2131165224)
				.setMessage(task.result.status.message).setPositiveButton(2131165221, null).show();
	}
}
