package unnamed;

import android.content.DialogInterface;

/**
 * The UnionPay payment of the pay list could not start: tries it again.
 */
final class PayDialogPositiveListener implements DialogInterface.OnClickListener {
	private PayTask task;

	PayDialogPositiveListener(PayTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		new PayTask(task.activity, task.activity.actionItem, task.activity, 2).execute();
	}
}
