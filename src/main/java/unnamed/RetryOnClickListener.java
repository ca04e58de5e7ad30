/*
 * Retry button of the action error dialog. It shows the view's progress dialog again and reruns
 * the view's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3171282.view.ActionView;

final class RetryOnClickListener implements DialogInterface.OnClickListener {
	private ActionErrorDialog parent;
	RetryOnClickListener(ActionErrorDialog x) {
		parent = x;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		ActionView.getProgressDialog(parent.parent.view).show();
		new Thread(ActionView.getLoadRunnable(parent.parent.view)).start();
		
	}
}
