/*
 * Loads the splash image off the main thread, from a cached file when one exists and otherwise by
 * downloading, scaling and caching it. When it finishes, a non-null bitmap is shown, made
 * clickable when the start page's click action is 0, and the splash is marked loaded. The shared
 * latch is counted down in every case, so a failed load still releases anything waiting on it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3171282.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask2 extends AsyncTask {

	final main activity;
	private Context context;
	private ImageView imageView;

	ArrayList items;

	public IconLoadTask2(main f, Context context, ImageView imageView, ArrayList list) {
		this.activity=f;
		this.context = context;
		this.imageView = imageView;
		this.items = list;
	}
	
	protected final Object doInBackground(Object[] params) {
		return loadIcon((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			this.imageView.setImageBitmap(bitmap);
			if(main.getConfig(activity).startPage.clickAction == 0) {
				this.imageView.setOnClickListener(new IconClickListener2(this));
			}
			main.setSplashLoaded(this.activity,true);
		}
		main.getLatch().countDown();
	}

	private Bitmap loadIcon(String[] as) {
		Bitmap bitmap = null;
		try {
			String url = as[0];
			// The cache file name is keyed by ImageUtils.md5 of the address, so each distinct
			// address gets its own file in app-private storage.
			String filename = "ZHUI_ICONCACHE_" + ImageUtils.md5(url) + ".png";
			if(activity.getFileStreamPath(filename).exists()) {
				bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(filename).getAbsolutePath());
			} else {
				Bitmap tmp_bitmap = HttpClient.downloadBitmap(this.context, url);
				int i = tmp_bitmap.getHeight();
				int width = tmp_bitmap.getWidth();
				// Scales to 60% of the display width and keeps the aspect ratio. For example, a
				// 400x200 image on a 720-pixel-wide display becomes 432 wide and 200*432/400 = 216
				// high.
				int j = (activity.getWindowManager().getDefaultDisplay().getWidth() * 60) / 100;
				int k = (i * j) / width;
				bitmap =
						Bitmap.createScaledBitmap(tmp_bitmap, j, k, true);
				tmp_bitmap.recycle();
				FileOutputStream fileOutputStream = activity.openFileOutput(filename, 0);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
				fileOutputStream.close();
			}
		}catch (Exception exception) {
			exception.printStackTrace();
		}
		return bitmap;
	}

}
