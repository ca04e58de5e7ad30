/*
 * In the background, writes the bytes at url into the app's external Pictures folder and returns
 * the File, or returns the exception on any failure. onPostExecute runs on the UI thread and
 * toasts either the saved path or the failure text.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import cn.zhui.client3171282.ImageViewerActivity;

/**
 * Saves the viewer's image among the app's pictures and tells where.
 */
public final class ImageDownloadTask extends AsyncTask {
	private final ImageViewerActivity activity;
	private final String url;

	public ImageDownloadTask(ImageViewerActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	protected final Object doInBackground(Object... params) {
		try {
			File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
					ImageUtils.md5(url) + ".png");
			FileOutputStream out = new FileOutputStream(file);
			out.write(HttpClient.get(url));
			out.close();
			return file;
		} catch (Exception e) {
			return e;
		}
	}

	protected final void onPostExecute(Object result) {
		Toast.makeText(activity, result instanceof File ? activity.getString(cn.zhui.client3171282.R.string.home_image_saved)
				+ ": " + result : activity.getString(cn.zhui.client3171282.R.string.home_image_save_failed), Toast.LENGTH_LONG).show();
	}
}
