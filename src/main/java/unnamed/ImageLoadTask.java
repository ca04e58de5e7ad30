/*
 * Loads one image in the background for a RoundImageView and then shows it. The image comes from
 * the media store, from a local file, or from a download saved to an app-private cache file.
 * doInBackground decodes the image and records its url and source type. onPostExecute then either
 * caches the bitmap in ImageLoader and starts queued pending tasks, or falls back to a
 * placeholder. The result is set on the view only if ImageLoader.getTask still returns this task
 * for it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.provider.MediaStore;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.component.RoundImageView;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionException;

final class ImageLoadTask extends AsyncTask {

	private final WeakReference viewRef;
	/**
	 * Set in the background step and used in onPostExecute as the cache key. For type 1 it holds
	 * the resolved URL, not the one passed in.
	 */
	String imageUrl;
	/**
	 * Rewritten in the background step: any type below 4 becomes 2 unless the url contains the
	 * substring checked there.
	 */
	private int sourceType;
	private ImageLoader loader;

	public ImageLoadTask(ImageLoader imageLoader, RoundImageView view) {
		loader = imageLoader;
		viewRef = new WeakReference(view);
	}

	/**
	 * Params come in this order: context, url, url parameter, width, height and source type.
	 * onPostExecute uses the same order when it starts pending tasks.
	 */
	protected final Object doInBackground(Object params[]) {
		return decodeImage(params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		int j;
		if (isCancelled()) {
			bitmap = null;
		}

		if (bitmap != null) {
			// Type 4 results are never put in the cache.
			if (sourceType != 4) {
				synchronized (loader.cache) {
					loader.cache.put(imageUrl, bitmap);
				}
			}

			// Start pending tasks that are not running or finished yet
			j = 0;
			while (j < loader.pendingTasks.size()) {
				
				PendingImageTask pending = loader.pendingTasks.get(j);
				try {
					if (pending.task.getStatus() != Status.RUNNING
							&& pending.task.getStatus() != Status.FINISHED) {
						
						pending.task.execute(pending.context,
								pending.url, pending.urlParam,
								pending.width, pending.height,
								pending.sourceType);

						// remove(j) shifts the next entry into slot j, so j only advances past
						// entries that are running or finished.
						loader.pendingTasks.remove(j);
					} else
						j++;
				} catch (RejectedExecutionException e) {
					e.printStackTrace();
					break;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					break;
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
			}

		} else {
			AppUtils.logDebug("ImageDownload ERROR", "bitmap = null");
			AppUtils.logDebug("ImageDownload ERROR", "bitmapURL =" + imageUrl);
			try {
				// The placeholder is not cached, and if it cannot be loaded the view is given
				// null.
				bitmap = ((BitmapDrawable) loader.context.getResources().getDrawable(R.drawable.image_placeholder)).getBitmap();
			} catch (OutOfMemoryError e) {
				bitmap = null;
			}
		}

		j = viewRef != null ? 1 : 0;
		
		if (j != 0) {
			RoundImageView view = (RoundImageView) viewRef.get();
			// A view that ImageLoader.getTask maps to another task keeps that task's image.
			if (this == ImageLoader.getTask(view)) {
				view.setImageBitmap(bitmap);
			}
		}
	}

	/**
	 * Source types 4 and 5 treat the url as a MediaStore image id, and type 6 treats it as a file
	 * path. Every other type is downloaded into an app-private cache file and decoded from there.
	 * Type 1 is resolved through AppUtils.resolveImageUrl before that.
	 */
	private Bitmap decodeImage(Object params[]) {
		Bitmap bitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		Context context = (Context) params[0];
		imageUrl = (String) params[1];
		String urlParam = (String) params[2];
		if (params.length > 2) {
			((Integer) params[3]).intValue();
		}
		
		if (params.length > 3) {
			((Integer) params[4]).intValue();
		}

        sourceType = ((Integer) params[5]).intValue();
		// Because of this, type 1 resolution and the subsampled decode only apply to urls that
		// contain the substring.
		if (imageUrl.indexOf("img.appcdn.example") < 0 && sourceType < 4)
			sourceType = 2;
		if (imageUrl.equals(""))
			return null;
	
		if (sourceType == 1)
			imageUrl = AppUtils.resolveImageUrl(context, imageUrl, urlParam);

		String ProcessedUrl = null;
		try {
			switch (sourceType) {
				case 4:
				case 5:
					return MediaStore.Images.Thumbnails.getThumbnail(
							context.getContentResolver(),
							Long.parseLong(imageUrl), MediaStore.Images.Thumbnails.MINI_KIND, options);
					
				case 6:
					return BitmapFactory.decodeFile(imageUrl);
					
				default:
					// Each url always maps to the same name, APP_ICONCACHE_ plus 32 hex digits.
					// Mode 0 (MODE_PRIVATE) truncates that file, so a repeat download overwrites
					// the earlier one.
					ProcessedUrl = "APP_ICONCACHE_"
							+ ImageUtils.md5(imageUrl);

					if (context == null) {
						AppUtils.logDebug("ImageDownload ERROR", "UrlMD5FileName = " + ProcessedUrl);
						AppUtils.logDebug("ImageDownload ERROR", "context = null");
					}

					int succeeded;
					FileOutputStream fileoutputstream = context.openFileOutput(
							ProcessedUrl, 0);
					
					try {
						HttpDownloader.download(context, imageUrl, fileoutputstream);
						succeeded = 1;
					} catch (Exception e) {
						succeeded = 0;
					}

					// Retry the download up to three times before dropping the cache file
					for (int retry = 0; retry < 3 && succeeded == 0; retry++) {
						try {
							AppUtils.logDebug("ImageDownload ERROR", "retry");
							AppUtils.logDebug("ImageDownload ERROR", "retry imageUrl = " + imageUrl);
							// Each retry writes a fresh file, not after the failed attempt's part.
							fileoutputstream.close();
							fileoutputstream = context.openFileOutput(ProcessedUrl, 0);
							HttpDownloader.download(context, imageUrl, fileoutputstream);
							succeeded = 1;
						} catch (Exception e) {
							succeeded = 0;
							continue;
						}
					}

					// After four failed attempts the cache file is deleted, so the decode that
					// follows finds no file.
					if (succeeded == 0) {
						context.deleteFile(ProcessedUrl);
						fileoutputstream.close();
					}

					switch (sourceType) {
					case 2:
						return BitmapFactory.decodeFile(context
								.getFileStreamPath(ProcessedUrl).getAbsolutePath(),
								options);
					default:
						// Every type except 2 reaches this branch, and it only reads the image
						// bounds into outWidth and outHeight.
						options.inJustDecodeBounds = true;
						bitmap = BitmapFactory.decodeFile(context
								.getFileStreamPath(ProcessedUrl).getAbsolutePath(),
								options);
						break;
					}
			}
		} catch (OutOfMemoryError e) {
			return null;
		} catch (Exception e) {
			AppUtils.logDebug("ImageDownload ERROR", "imageUrl = " + imageUrl);
			e.printStackTrace();
			return null;
		}

		try {
			// Subsample so the decoded image is about 200px on its larger side
			try {
				int width = options.outWidth;
				int height = options.outHeight;

				int widthRatio = width / 200;
				int heightRatio = height / 200;
				// For 800 by 600 the ratios are 4 and 3, so inSampleSize is 4 and the result is
				// 200 by 150. When both sides are under 200 the value is 0, which decodes at full
				// size.
				options.inSampleSize = widthRatio <= heightRatio ? heightRatio : widthRatio;
				options.inJustDecodeBounds = false;
			} catch (OutOfMemoryError e) {
				return bitmap;
			}

			try {
				bitmap = BitmapFactory.decodeFile(
						context.getFileStreamPath(ProcessedUrl)
								.getAbsolutePath(), options);
			} catch (OutOfMemoryError e) {
			}
		} catch (Exception e) {
			AppUtils.logDebug("ImageDownload ERROR", "imageUrl = " + imageUrl);
			e.printStackTrace();
		}
		return bitmap;
	}

}
