/*
 * Dismisses the splash on any touch. It cancels the pending delayed hide on the shared handler,
 * hides the splash view at once and consumes the event by returning true.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3171282.main;

public final class HideOnTouchListener implements android.view.View.OnTouchListener {

	private main activity;
	
	public HideOnTouchListener(main activity){
		this.activity = activity;
	}
	
	public final boolean onTouch(View view, MotionEvent motionevent) {
		// 触摸时取消延迟隐藏，并立即隐藏
		main.getHandler().removeCallbacks(
				main.getHideSplashRunnable(activity));
		main.getSplashView(activity).setVisibility(View.GONE);
		return true;
	}
}
