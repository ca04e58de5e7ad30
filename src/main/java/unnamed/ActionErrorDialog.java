package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3171282.view.ActionView;

final class ActionErrorDialog implements Runnable {
	final ActionRunner parent;
	ActionErrorDialog(ActionRunner v,Exception e) {
		parent = v;
		error=e;
	}
	private Exception error;
	
	/**
	 * If building or showing the dialog throws, the error is ignored and the view is not marked
	 * loaded.
	 */
	public final void run() {
		try {
			new AlertDialog.Builder(ActionView.getActivity(parent.view))
			.setIcon(2130837672)
			.setTitle(2131165224)
			.setMessage(this.error.getMessage())
			.setPositiveButton(2131165223, new RetryOnClickListener(this))
			.setNegativeButton(2131165225, new FinishOnClickListener(this)).show();
			ActionView.setLoaded(parent.view, true);
		} catch (Exception e) {
		}
	}
}
