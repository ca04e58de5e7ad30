package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3171282.HtmlModeActivity;
import cn.zhui.client3171282.R;

/**
 * Touch handler for a floating button. A tap goes back, and a vertical drag moves it together with
 * the menu button.
 */
final class HtmlTouchListener implements View.OnTouchListener {
	final HtmlModeInitTask owner;
	
	HtmlTouchListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}
	
	public final boolean onTouch(final View v, MotionEvent ev)
	{
		switch (ev.getAction()) {
			default:
				return false;
				
			// ACTION_DOWN records the start Y and resets the moved flag, which
			// lives in the activity and is shared with the other drag listener.
			case MotionEvent.ACTION_DOWN:
				HtmlModeActivity.setLastY(owner.holder.activity, (int)ev.getRawY());
				HtmlModeActivity.setTouchDown(owner.holder.activity, true);
				HtmlModeActivity.setMoved(owner.holder.activity, false);
				return false;
				
			case MotionEvent.ACTION_UP:
				// a tap without dragging goes back, or asks to exit when there is no history
				if (!HtmlModeActivity.hasMoved(owner.holder.activity)) {
					// The release is consumed, so the button's own click (a second exit prompt) does
					// not follow.
					if (owner.holder.activity.mWebView.canGoBack()) {
						owner.holder.activity.mWebView.goBack();
						return true;
					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(owner.holder.activity);
						builder.setIcon(R.drawable.alert_icon)
							.setTitle(R.string.alert_title)
							.setMessage(R.string.home_exit_prompt)
							.setPositiveButton(R.string.ok, new ExitDialogListener(this))
							.setNegativeButton(R.string.cancel, new ExitCancelListener(this))
							.show();
						return true;
					}
				}
				// Reached only after a drag; both tap branches return before touch-down is
				// cleared.
				HtmlModeActivity.setTouchDown(owner.holder.activity, false);
				return true;
				
			case MotionEvent.ACTION_MOVE:
				// drag this button and its companion vertically, kept within the screen
				int i = (int)ev.getRawY() - HtmlModeActivity.getLastY(owner.holder.activity);
				
				int l = v.getLeft();
				int i1 = HtmlModeActivity.getMenuButton(owner.holder.activity).getLeft();
				int j1 = i + v.getTop();
				
				int k = v.getRight();
				int j = HtmlModeActivity.getMenuButton(owner.holder.activity).getRight();
				int j2 = i + v.getBottom();
				
				if (HtmlModeActivity.isTouchDown(owner.holder.activity)) {
					// Both differences equal the raw offset. lastY advances only when the button
					// moves, so small steps add up: three 2 px moves shift it on the third.
					if ((Math.abs(j1 - v.getTop()) > 5) || (Math.abs(j2 - v.getBottom()) > 5)) {
						if (j1 < 0) {
							j1 = 0;
							j2 = j1 + v.getHeight();
						}
						// The bottom clamp runs second, so it wins when both apply; the height is
						// kept either way.
						if (j2 > HtmlModeActivity.getMaxBottom(owner.holder.activity)) {
							j2 = HtmlModeActivity.getMaxBottom(owner.holder.activity);
							j1 = j2 - v.getHeight();
						}
						v.layout(l, j1, k, j2);
						HtmlModeActivity.getMenuButton(owner.holder.activity).layout(i1, j1, j, j2);
						HtmlModeActivity.setLastY(owner.holder.activity, (int)ev.getRawY());
						HtmlModeActivity.setMoved(owner.holder.activity, true);
					}
				}
		}
		return false;
	}
}
