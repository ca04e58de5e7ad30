/*
 * Starts the payment plugin download when the prompt's button is pressed. It builds a horizontal,
 * non-cancellable progress dialog, stores it on the activity for DownloadHandler to update, starts
 * ApkDownloadThread and then dismisses the prompt.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.WeShopPayActivity;

public final class ApkDownloadClickListener implements DialogInterface.OnClickListener {
		final WeShopPayActivity activity;

		public ApkDownloadClickListener(WeShopPayActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(DialogInterface arg0, int arg1) {
			/* 显示下载对话框进度 */
			WeShopPayActivity.setDownloadDialog(activity, new ProgressDialog(activity));
			WeShopPayActivity.getDownloadDialog(activity).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置样式
			WeShopPayActivity.getDownloadDialog(activity)
					.setTitle(activity.getResources().getString(R.string.pleaseWait));
			WeShopPayActivity.getDownloadDialog(activity).setMessage(
					activity.getResources().getString(R.string.downloadingTipMsg));
			WeShopPayActivity.getDownloadDialog(activity).setIndeterminate(false);// 显示确定的进度
			WeShopPayActivity.getDownloadDialog(activity).setCancelable(false);
			WeShopPayActivity.getDownloadDialog(activity).setCanceledOnTouchOutside(false);// 点击其他点不消失
			// Progress is set to 0 and then stepped to 1, so the bar shows a sliver before any
			// bytes arrive.
			WeShopPayActivity.getDownloadDialog(activity).setProgress(0);
			WeShopPayActivity.getDownloadDialog(activity).incrementProgressBy(1);
			WeShopPayActivity.getDownloadDialog(activity).show();// 显示个对话框吧
			new ApkDownloadThread(this).start();// 开个线程下载咯。。
			arg0.dismiss();
		}
	}
