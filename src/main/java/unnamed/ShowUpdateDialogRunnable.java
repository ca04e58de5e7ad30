/*
 * Offers a newer version in a dialog. Its download button hands the resolved address to a
 * DownloadConfirmListener, and its cancel button just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3171282.OptionListActivity;
import cn.zhui.client3171282.R;

/**
 * Shows the new version; its button opens the download address.
 */
final class ShowUpdateDialogRunnable implements Runnable {
	private final CheckUpdateRunnable host;
	private final String message;
	private final String downloadUrl;

	ShowUpdateDialogRunnable(CheckUpdateRunnable host, String message, String downloadUrl) {
		this.host = host;
		this.message = message;
		this.downloadUrl = downloadUrl;
	}

	public final void run() {
		OptionListActivity activity = host.host.adapter.activity;
		// A value starting with "/" is a path on the shop server, so the base address, which
		// getServerUrl returns without a trailing "/", is put in front; any other value is used
		// unchanged.
		String url = downloadUrl.startsWith("/") ? ServerConfig.getServerUrl(activity, "") + downloadUrl : downloadUrl;
		new AlertDialog.Builder(activity).setTitle(R.string.new_version).setMessage(message)
				.setPositiveButton(R.string.acct_download, new DownloadConfirmListener(null, url))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
