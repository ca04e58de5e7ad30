/*
 * Intercepts web view downloads by asking the user to confirm. OK hands the download address to
 * the confirm listener, and Cancel goes to the cancel listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.main;

//弹出提示确认框
public final class DownloadPromptListener implements DownloadListener {
	final main parent;
	public DownloadPromptListener(main activity) {
		this.parent = activity;
	}

	/**
	 * Only the first argument, the download address, is used. The user agent, content disposition,
	 * MIME type and length are ignored.
	 */
	public final void onDownloadStart(String s, String s1, String s2, String s3,
			long l) {
		new AlertDialog.Builder(parent)
		.setIcon(R.drawable.alert_icon)
		.setTitle(R.string.alert_title)
		.setMessage(R.string.download_prompt)
		// 确定下载
		.setPositiveButton(R.string.ok, new DownloadConfirmListener(this,s))
		// 取消下载
		.setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
	}
}
