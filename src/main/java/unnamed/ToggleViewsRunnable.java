/*
 * Switches between the loading indicator and the hidden bar. A mode whose text is "hide" shows the
 * bar and hides the loading view, and any other mode does the reverse. A null mode throws at
 * toString.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.main;

public final class ToggleViewsRunnable implements Runnable {
	private main activity;
	private Object mode;
	public ToggleViewsRunnable(main activity, Object mode){
		this.activity = activity;
		this.mode = mode;
	}
	
	public final void run() {
		if("hide".equals(mode.toString())) {
			activity.findViewById(R.id.home_loading).setVisibility(View.GONE);
			activity.findViewById(R.id.home_hidden_bar).setVisibility(View.VISIBLE);
		} else {
			activity.findViewById(R.id.home_loading).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.home_hidden_bar).setVisibility(View.GONE);
		}
	}
}
