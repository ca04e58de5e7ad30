/*
 * Loads the popup icon of the HTML-mode page in the background and shows it on the given image
 * view. The background step reads a cached PNG from app storage, or downloads and scales the
 * image. The result step sets the image, wires the click action and marks the icon loaded. The
 * shared latch is counted down after every load, including a failed one.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3171282.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
	final HtmlModeActivity activity;
	private Context context;
	private ImageView imageView;
	ArrayList items;
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadIconBitmap((String[])params);
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			this.imageView.setImageBitmap(bitmap);
			if (activity.pageConfig.iconAction == 0) {
				this.imageView.setOnClickListener(new IconClickListener(this));
			}
			HtmlModeActivity.setIconLoaded(activity, true);
		}
		HtmlModeActivity.getLatch().countDown();
	}
	
	public IconLoadTask(
			HtmlModeActivity activity,
			Context context,
			ImageView imageView,
			ArrayList items)
	{
		super();
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}
	
	// loads the icon from the file cache, or downloads it, scales it to 60% of the screen width and caches it
	private Bitmap loadIconBitmap(String... iconURL) {
		Bitmap bitmap = null;
		try {
			String url = iconURL[0];
			// The cache name is built from the URL's MD5, so each URL maps to one file.
			String name = "ZHUI_ICONCACHE_" + ImageUtils.md5(url) + ".png";
			if (activity.getFileStreamPath(name).exists()) {
				String filename = activity.getFileStreamPath(name).getAbsolutePath();
				bitmap = BitmapFactory.decodeFile(filename);
			} else {
				Bitmap original = HttpClient.downloadBitmap(this.context, url);
				int height = original.getHeight();
				int width = original.getWidth();
				// The width is 60% of the display width and the height keeps the aspect ratio. A
				// display width of 1080 and a 400x200 image give 648x324.
				int w = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				int h = w * height / width;
				bitmap = Bitmap.createScaledBitmap(original, w, h, true);
				if (bitmap != original) {
					original.recycle();
				}
				FileOutputStream outputStream = activity.openFileOutput(name, Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
				outputStream.close();
			}
		} catch (Exception e) {
			// A failure at any step is printed, and the method returns whatever bitmap was already
			// set, or null if loading never reached that point.
			e.printStackTrace();
		}
		return bitmap;
	}
}
