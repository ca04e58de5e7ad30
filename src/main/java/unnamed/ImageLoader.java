/*
 * loadImage first looks the URL up in the memory cache and shows a hit at once. On a miss it
 * starts an ImageLoadTask for the view and records it in tasks. If the executor refuses the task,
 * it is queued in pendingTasks instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.zhui.client3171282.component.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.RejectedExecutionException;

/**
 * Shows images from the server in image views, from memory when loaded before.
 */
public final class ImageLoader {
	final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();
	final List<PendingImageTask> pendingTasks = new ArrayList<PendingImageTask>();
	final Context context;
	/**
	 * Static and weak-keyed, so it is shared by every loader, keyed by view, and an entry goes
	 * away once its view is collected.
	 */
	private static final Map<ImageView, ImageLoadTask> tasks = new WeakHashMap<ImageView, ImageLoadTask>();

	public ImageLoader(Context context) {
		this.context = context;
	}

	static ImageLoadTask getTask(RoundImageView view) {
		return tasks.get(view);
	}

	public final void loadImage(Context context, String url, ImageView view, int width, int height,
			String param, int type) {
		loadImage(context, url, view, null, width, height, param, type);
	}

	public final void loadImage(Context context, String url, ImageView view, Bitmap defaultImage,
			int width, int height, String param, int type) {
		Bitmap bitmap;
		synchronized (cache) {
			bitmap = cache.get(url);
		}
		if (bitmap != null) {
			// Forgets any task recorded for this view, since the cached image now wins over an
			// earlier load.
			tasks.remove(view);
			view.setImageBitmap(bitmap);
			return;
		}
		if (defaultImage != null)
			view.setImageBitmap(defaultImage);
		// The view is cast to RoundImageView, so callers must pass one.
		ImageLoadTask task = new ImageLoadTask(this, (RoundImageView) view);
		tasks.put(view, task);
		try {
			task.execute(context, url, param, width, height, type);
		} catch (RejectedExecutionException e) {
			pendingTasks.add(new PendingImageTask(task, context, url, param, width, height, type));
		}
	}
}
