/*
 * Runs the first action item when the popup icon is tapped, then cancels the pending hide task and
 * hides the popup at once. An empty item list makes the tap do nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
	private IconLoadTask task;
	
	IconClickListener(IconLoadTask task) {
		this.task = task;
	}

	public final void onClick(View view)
	{
		if (task.items.size() > 0)
		{
			ActionItem item = (ActionItem)task.items.get(0);
			ActionLauncher.launch(this.task.activity, item, null);
			this.task.activity.handler.removeCallbacks(HtmlModeActivity.getHideRunnable(this.task.activity));
			HtmlModeActivity.getPopupView(this.task.activity).setVisibility(View.GONE);
		}
	}
}
