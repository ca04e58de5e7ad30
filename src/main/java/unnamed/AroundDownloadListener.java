package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3171282.MyApplication;
import cn.zhui.client3171282.view.WeShopAroundDetailView;

public final class AroundDownloadListener implements DownloadListener {
	public AroundDownloadListener(WeShopAroundDetailView weShopAroundDetailView) {
	}

	@Override
	public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
		// Every download first asks for confirmation in a dialog on the current activity. The
		// confirm listener receives the url.
		new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672).setTitle(2131165224).
		setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmListener(this, url)).setNegativeButton(2131165222,new DownloadCancelListener(this)).show();
	}
}
