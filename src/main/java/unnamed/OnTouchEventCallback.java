package unnamed;

import android.view.MotionEvent;

/**
 * Told of every touch that a screen's view sees.
 */
public interface OnTouchEventCallback {
	void onTouchEvent(MotionEvent event);
}
