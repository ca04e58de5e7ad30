package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/**
 * Drops a download that was not confirmed.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {

	DownloadCancelListener(DownloadListener listener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
