/*
 * Loads the advert image off the UI thread, preferring a cached PNG in app-private storage, then
 * shows it on the UI thread. onPostExecute always counts down the load latch, whether or not an
 * image arrived, so the advert task waiting on that latch can continue.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3171282.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

//广告图片读取。异步方式
	public final class AdImageLoadTask extends AsyncTask {

		private Context context;

		private ImageView imageView;
		ArrayList urls;

		public AdImageLoadTask(PhoneGap phoneGap, Context context, ImageView imageView,
				ArrayList images) {
			super();
			this.phoneGap = phoneGap;
			this.context = context;
			this.imageView = imageView;
			this.urls = images;
		}

		/**
		 * 读取广告图片，优先使用本地缓存
		 */
		private Bitmap loadBitmap(String... params) {
			Bitmap iconBitmap = null;
			try {
				String urlStr = params[0];
				// The cache name is derived from the URL through ImageUtils.md5, so the same URL
				// always maps to the same file.
				String iconPath = "ZHUI_ICONCACHE_" + ImageUtils.md5(urlStr)
						+ ".png";
				if (phoneGap.getFileStreamPath(iconPath).exists()) {
					iconBitmap = BitmapFactory.decodeFile(phoneGap.getFileStreamPath(iconPath)
							.getAbsolutePath());
				} else {
					Bitmap bitmap = HttpClient.downloadBitmap(this.context, urlStr);
					int bitmapHeight = bitmap.getHeight();
					int bitmapWidth = bitmap.getWidth();
					// Scales to 60% of the display width and keeps the aspect ratio: a 1080-wide
					// display gives 648, so a 400x200 image becomes 648x324.
					int scaleWidth = (phoneGap.getWindowManager().getDefaultDisplay().getWidth() * 60) / 100;
					int scaleHeight = scaleWidth * bitmapHeight / bitmapWidth;

					iconBitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
					bitmap.recycle();
					FileOutputStream fileOutStream = phoneGap.openFileOutput(iconPath, Context.MODE_PRIVATE);
					iconBitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutStream);
					fileOutStream.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return iconBitmap;
		}

		protected final Object doInBackground(Object[] arg0) {
			return loadBitmap((String[]) arg0);
		}

		/**
		 * 广告图片加载完成后的广告显示处理
		 */
		protected final void onPostExecute(Object arg0) {
			Bitmap result = (Bitmap) arg0;
			if (result != null) {
				this.imageView.setImageBitmap(result);
				//加载图片后支持点击
				if (phoneGap.advert.type == 0) {
					imageView.setOnClickListener(new AdImageClickListener(
							this));
				}

				PhoneGap.setAdvertShown(phoneGap, true);
			}
			//加载图片不管是否成功，都退出锁
			PhoneGap.getLoadLatch().countDown();
		}

		final PhoneGap phoneGap;
	}
