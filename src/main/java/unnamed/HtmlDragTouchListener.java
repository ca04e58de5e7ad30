/*
 * Lets a floating button be dragged vertically, and opens the toolbar when the button is tapped.
 * Press stores the raw Y and clears the moved flag in the activity, and move shifts this view and
 * the back button together by the change in Y. Release shows the toolbar only if no drag happened,
 * and every branch returns false.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3171282.HtmlModeActivity;

final class HtmlDragTouchListener implements View.OnTouchListener {
	private HtmlModeInitTask owner;
	
	HtmlDragTouchListener(HtmlModeInitTask owner)
	{
		this.owner = owner;
	}
	
	public final boolean onTouch(final View v, MotionEvent event)
	{
		int mCurrentMotionY, lastY, topOffset, leftOffset;
		switch (event.getAction()) {
			default:
				break;
				
			// lastY, moved and touch-down live in the activity and are
			// shared with the other button's listener.
			case MotionEvent.ACTION_DOWN:
				HtmlModeActivity.setLastY(owner.holder.activity, (int)event.getRawY());
				HtmlModeActivity.setMoved(owner.holder.activity, false);
				HtmlModeActivity.setTouchDown(owner.holder.activity, true);
				break;
				
			case MotionEvent.ACTION_UP:
				// a tap without dragging shows the toolbar in place of the floating buttons
				if (!HtmlModeActivity.hasMoved(owner.holder.activity)) {
					if (HtmlModeActivity.getToolbar(owner.holder.activity).getVisibility() != View.VISIBLE) {
						HtmlModeActivity.getToolbar(owner.holder.activity).setVisibility(View.VISIBLE);
						HtmlModeActivity.getBackButton(owner.holder.activity).setVisibility(View.GONE);
						HtmlModeActivity.getMenuButton(owner.holder.activity).setVisibility(View.GONE);
					}
				}
				HtmlModeActivity.setTouchDown(owner.holder.activity, false);
				break;
				
			case MotionEvent.ACTION_MOVE:
				mCurrentMotionY = (int)event.getRawY();
				lastY = HtmlModeActivity.getLastY(owner.holder.activity);
				topOffset = mCurrentMotionY - lastY;
				
				leftOffset = HtmlModeActivity.getBackButton(owner.holder.activity).getLeft();
				int i = v.getLeft();
				// j and i1 are the proposed top and bottom. Because j - getTop() equals the Y
				// change, the test below only asks whether the finger moved more than 5 px since
				// lastY.
				int j = topOffset + v.getTop();
				
				int k = HtmlModeActivity.getBackButton(owner.holder.activity).getRight();
				int l = v.getRight();
				int i1 = topOffset + v.getBottom();
				
				// lastY is updated only after a real move, so small steps add up. For example,
				// moves of 3 px and then 4 px leave the button still, and it is laid out again
				// once the total reaches 7 px.
				if (HtmlModeActivity.isTouchDown(owner.holder.activity) && ((Math.abs(j - v.getTop()) > 5) || (Math.abs(i1 - v.getBottom()) > 5))) {
					if (j < 0 ) {
						j = 0;
						i1 = j + v.getHeight();
					}
					// Clamping keeps the height. With maxBottom 800, height 100 and a proposed
					// bottom of 830, the button ends at 700 to 800.
					if ( i1 > HtmlModeActivity.getMaxBottom(owner.holder.activity)) {
						i1 = HtmlModeActivity.getMaxBottom(owner.holder.activity);
						j = i1 - v.getHeight();
					}
					v.layout(i, j, l, i1);
					HtmlModeActivity.getBackButton(owner.holder.activity).layout(leftOffset, j, k, i1);
					HtmlModeActivity.setLastY(owner.holder.activity, (int)event.getRawY());
					HtmlModeActivity.setMoved(owner.holder.activity, true);
				}
				break;
		}
		return false;
	}
}
