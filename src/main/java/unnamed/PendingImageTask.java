/*
 * Holds the arguments of one image load, stored as final fields, until a worker takes it.
 */
package unnamed;

import android.content.Context;

/**
 * An image load waiting for a free worker.
 */
final class PendingImageTask {
	final ImageLoadTask task;
	final Context context;
	final String url;
	final String urlParam;
	/**
	 * The int parameters are boxed into Integer, so these three fields are never null when built
	 * through this constructor.
	 */
	final Integer width;
	final Integer height;
	final Integer sourceType;

	PendingImageTask(ImageLoadTask task, Context context, String url, String urlParam, int width,
			int height, int sourceType) {
		this.task = task;
		this.context = context;
		this.url = url;
		this.urlParam = urlParam;
		this.width = width;
		this.height = height;
		this.sourceType = sourceType;
	}
}
