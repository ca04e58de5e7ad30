/*
 * Close button of the action error dialog. It finishes the activity that owns the failing action
 * view, reached through the dialog's runner.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3171282.view.ActionView;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
	private ActionErrorDialog parent;
	FinishOnClickListener(ActionErrorDialog x) {
		parent = x;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ActionView.getActivity(parent.parent.view).finish();
		
	}
}
