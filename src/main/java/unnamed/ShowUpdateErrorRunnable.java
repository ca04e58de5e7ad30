package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3171282.R;

/**
 * Shows that the update check could not reach the server.
 */
final class ShowUpdateErrorRunnable implements Runnable {
	private final CheckUpdateRunnable host;

	ShowUpdateErrorRunnable(CheckUpdateRunnable host, Exception error) {
		this.host = host;
	}

	public final void run() {
		new AlertDialog.Builder(host.host.adapter.activity).setTitle(R.string.alert_title)
				.setMessage(R.string.load_failed).setPositiveButton(R.string.ok, null).show();
	}
}
