/*
 * Starts a one-second fade of the splash view from opaque to transparent, then sets the view gone
 * within the same call.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3171282.main;

public final class FadeOutRunnable implements Runnable {
	private main activity;
	public FadeOutRunnable(main activity){
		this.activity = activity;
	}
	
	public final void run() {
		AlphaAnimation anim = new AlphaAnimation(1, 0);
		anim.setDuration(1000);
		main.getSplashView(activity).startAnimation(anim);
		main.getSplashView(activity).setVisibility(View.GONE);
	}
}
