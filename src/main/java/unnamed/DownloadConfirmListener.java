/*
 * Opens a confirmed download's address with an ACTION_VIEW intent, started from the application's
 * current activity, not from the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.zhui.client3171282.MyApplication;

/**
 * Hands a confirmed download to the app that opens its address.
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private final String url;

	DownloadConfirmListener(DownloadListener listener, String url) {
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// If no installed app handles the address, startActivity throws ActivityNotFoundException.
		MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
