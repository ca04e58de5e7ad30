package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3171282.HtmlModeActivity;

public final class FadeOutTask implements Runnable {
	private HtmlModeActivity activity;
	
	public FadeOutTask(HtmlModeActivity activity)
	{
		this.activity = activity;
	}
	
	public final void run()
	{
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(1000L);
		// Fades from opaque to transparent over 1000 ms; the view is set GONE right after the
		// animation starts.
		HtmlModeActivity.getPopupView(activity).startAnimation(animation);
		HtmlModeActivity.getPopupView(activity).setVisibility(View.GONE);
	}
}
