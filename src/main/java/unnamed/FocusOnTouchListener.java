/*
 * Gives a touched view focus on press and on release when it lacks focus. It returns false so the
 * view still handles the touch itself, and the activity argument is ignored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3171282.main;

public final class FocusOnTouchListener implements android.view.View.OnTouchListener {
	public FocusOnTouchListener(main activity){
	}
	
	public final boolean onTouch(View view, MotionEvent motionevent) {
		switch(motionevent.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if(!view.hasFocus())
				view.requestFocus();
			break;
		}
		return false;
	}
}
