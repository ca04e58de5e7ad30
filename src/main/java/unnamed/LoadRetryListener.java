/*
 * Retry button of the load error dialog. It sets the activity's loading flag before starting the
 * load runnable on a new thread, the same order the location listener uses.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3171282.main;

final class LoadRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable parent;
	LoadRetryListener(LoadErrorDialogRunnable kn) {
		this.parent=kn;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		AppUtils.log("loadContent Start 4");
		main.setLoading(this.parent.activity, true);
		new Thread(main.getLoadRunnable(this.parent.activity)).start();
		
	}
}
