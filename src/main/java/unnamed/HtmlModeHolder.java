package unnamed;

import cn.zhui.client3171282.HtmlModeActivity;

/**
 * Sets up an HTML mode page on the UI thread, loads its popup icon and hides the icon after its
 * time.
 */
public final class HtmlModeHolder implements Runnable {
	final HtmlModeActivity activity;

	public HtmlModeHolder(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.handler.post(new HtmlModeInitTask(this));
		if (activity.pageConfig.iconUrl.equals(""))
			return;
		activity.handler.post(new Runnable() {
			public void run() {
				new IconLoadTask(activity, activity, (android.widget.ImageView) HtmlModeActivity.getPopupView(activity),
						activity.pageConfig.iconActions).execute(new String[] { AppUtils.buildImageUrl(activity, activity.pageConfig.iconUrl, 0, 0) });
			}
		});
		try {
			HtmlModeActivity.getLatch().await();
			if (HtmlModeActivity.isIconLoaded(activity))
				activity.handler.postDelayed(HtmlModeActivity.getHideRunnable(activity), activity.pageConfig.iconTime);
		} catch (InterruptedException e) {
		}
	}
}
