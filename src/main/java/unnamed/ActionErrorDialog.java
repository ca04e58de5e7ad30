/*
 * Runs on the action view's handler after a failed action load and shows the exception's message
 * in a dialog. Its buttons either retry the load or finish the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.ActionView;

final class ActionErrorDialog implements Runnable {
	final ActionRunner parent;
	ActionErrorDialog(ActionRunner v,Exception e) {
		parent = v;
		error=e;
	}
	private Exception error;
	
	public final void run() {
		try {
			new AlertDialog.Builder(ActionView.getActivity(parent.view))
			.setIcon(R.drawable.alert_icon)
			.setTitle(R.string.alert_title)
			.setMessage(this.error.getMessage())
			.setPositiveButton(R.string.retry, new RetryOnClickListener(this))
			.setNegativeButton(R.string.close, new FinishOnClickListener(this)).show();
			// Marks the view loaded once the dialog is shown. If building or showing the dialog
			// throws, the exception is swallowed and this step is skipped.
			ActionView.setLoaded(parent.view, true);
		} catch (Exception e) {
		}
	}
}
