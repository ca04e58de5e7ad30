/*
 * Answers a WebView download by asking the user first. A dialog on the current activity offers OK,
 * which hands the URL to DownloadConfirmListener, and Cancel, handled by DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3171282.MyApplication;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopAroundDetailView;

public final class AroundDownloadListener implements DownloadListener {
	/**
	 * The view argument is not kept.
	 */
	public AroundDownloadListener(WeShopAroundDetailView weShopAroundDetailView) {
	}

	@Override
	public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
		new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_title).
		setMessage(R.string.download_prompt).setPositiveButton(R.string.ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.cancel,new DownloadCancelListener(this)).show();
	}
}
