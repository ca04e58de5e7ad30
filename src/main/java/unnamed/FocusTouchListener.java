/*
 * Watches touches on the HTML page. When floating buttons are enabled and the toolbar is showing,
 * it swaps the toolbar for the back and menu buttons, and it gives the touched view focus on press
 * and release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3171282.HtmlModeActivity;

final class FocusTouchListener implements View.OnTouchListener
{
	private HtmlModeInitTask owner;
	
	FocusTouchListener(HtmlModeInitTask owner)
	{
		this.owner = owner;
	}
	
	public final boolean onTouch(View v, MotionEvent event)
	{
		// touching the page hides the toolbar and brings back the floating buttons
		if (owner.holder.activity.config.floatButtonEnabled)
		{
				if (HtmlModeActivity.getToolbar(owner.holder.activity).getVisibility() == View.VISIBLE) {
					HtmlModeActivity.getToolbar(owner.holder.activity).setVisibility(View.GONE);
					HtmlModeActivity.getBackButton(owner.holder.activity).setVisibility(View.VISIBLE);
					HtmlModeActivity.getMenuButton(owner.holder.activity).setVisibility(View.VISIBLE);
				}
		}
		switch (event.getAction()) {
			default:
				break;
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if (!v.hasFocus()) {
					v.requestFocus();
				}
				break;
		}
		// Returning false leaves the event to the view itself, so scrolling and clicks on the page
		// still work.
		return false;
	}
}
