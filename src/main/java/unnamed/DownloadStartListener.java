package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a file link of an HTML page to the app that opens it.
 */
final class DownloadStartListener implements DownloadListener {
	private final HtmlModeInitTask owner;

	DownloadStartListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	public final void onDownloadStart(String url, String userAgent, String disposition, String mimeType,
			long length) {
		owner.holder.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
