/*
 * Applies download status messages to the activity's progress dialog on the looper passed in: 0
 * sets the scale to 100, 1 shows a percentage, 2 updates the text and installs the APK, and -1
 * shows the error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.WeShopPayActivity;

//自定义一个继承Handler的子类 
	public final class DownloadHandler extends Handler {

		private WeShopPayActivity activity;

		public DownloadHandler(WeShopPayActivity activity, Looper looper) {
			super(looper);
			this.activity = activity;
		}

		public final void handleMessage(Message msg) {
			// Messages that arrive while the current thread is interrupted are ignored.
			if (!Thread.currentThread().isInterrupted()) {
				Log.i("msg what", String.valueOf(msg.what));
				switch (msg.what) {
				case 0:
					WeShopPayActivity.getDownloadDialog(activity).setMax(100);
					break;
				case 1:
					// 将已下载的字节数换算成百分比
					int i = activity.downloadedSize * 100 / activity.fileSize;
					WeShopPayActivity.getDownloadDialog(activity).setProgress(i);
					break;
				case 2:
					WeShopPayActivity.getDownloadDialog(activity).setMessage(
							activity.getResources().getString(R.string.updateNewVersionBtn));
					WeShopPayActivity.installApk(activity, activity.downloadDir + "/umspay.apk");
					break;
				case -1:
					String error = msg.getData().getString("error");
					WeShopPayActivity.getDownloadDialog(activity).setMessage(error);
					break;
				}
			}
			super.handleMessage(msg);
		}
	}
