/*
 * Downloads the payment plugin APK to downloadDir/umspay.apk on a worker thread. It keeps fileSize
 * and downloadedSize on the activity and sends status codes 0 (start), 1 (per chunk) and 2 (done),
 * which DownloadHandler turns into progress updates and the install. Any exception sends the error
 * text instead.
 */
package unnamed;

import android.preference.PreferenceManager;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread {

		private ApkDownloadClickListener owner;

		ApkDownloadThread(ApkDownloadClickListener owner) {
			super();
			this.owner = owner;
		}

		public final void run() {
			try {
				// A PayPluginUrl saved in the default preferences overrides the URL from the
				// string resources.
				String downloadUrl = PreferenceManager.getDefaultSharedPreferences(owner.activity).getString("PayPluginUrl",
						owner.activity.getString(R.string.pay_plugin_url));
				URL url = new URL(downloadUrl);// 下载路径
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				InputStream input = connection.getInputStream();
				// The size comes from the response's content length; HttpURLConnection reports -1
				// when the server sends none.
				owner.activity.fileSize = connection.getContentLength();// 读取文件大小
				File outputApkFile = new File(owner.activity.downloadDir + "/umspay.apk");

				FileOutputStream fos = new FileOutputStream(outputApkFile);// 创建写入文件内存

				byte[] buffer = new byte[1024];
				int len = 0;// 记录每次写的长度
				owner.activity.downloadedSize = 0;// 记录总共下载的大小
				WeShopPayActivity.sendDownloadMessage(owner.activity, 0);// 更新
				while ((len = input.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
					owner.activity.downloadedSize += len;
					WeShopPayActivity.sendDownloadMessage(owner.activity, 1);// 更新
				}
				input.close();
				fos.close();
				WeShopPayActivity.sendDownloadMessage(owner.activity, 2);// 下载结束
			} catch (Exception e) {
				e.printStackTrace();
				WeShopPayActivity.sendDownloadError(owner.activity, e.toString());
			}
		}
	}
