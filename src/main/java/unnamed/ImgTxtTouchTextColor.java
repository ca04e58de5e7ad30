package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.component.ImgTxtButton;

public final class ImgTxtTouchTextColor implements View.OnTouchListener {
    
    public ImgTxtTouchTextColor(ImgTxtButton imgtxtbutton) {
    }

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		// Only DOWN, and UP or CANCEL, change the colour of the child tagged "mText". Other actions
		// leave it unchanged.
		if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
			((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.home_text_active));
		} else if (motionevent.getAction() == MotionEvent.ACTION_UP || motionevent.getAction() == MotionEvent.ACTION_CANCEL) {
			((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.home_text_normal));
		}
		// Returning false lets the view's own click handling still receive the event.
		return false;
	}
}
