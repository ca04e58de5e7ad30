/*
 * Puts the server's status message from an update check into an alert on the options screen; its
 * only button closes it, and nothing is downloaded.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3171282.R;

/**
 * Shows the server's message when it offers no update.
 */
final class ShowUpdateResultRunnable implements Runnable {
	private final CheckUpdateRunnable host;
	private final UpdateResult result;

	ShowUpdateResultRunnable(CheckUpdateRunnable host, UpdateResult result) {
		this.host = host;
		this.result = result;
	}

	public final void run() {
		new AlertDialog.Builder(host.host.adapter.activity).setTitle(R.string.alert_title)
				.setMessage(result.status.message).setPositiveButton(R.string.ok, null).show();
	}
}
