package unnamed;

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
		// Only the exact text "hide" takes this branch. Any other value shows the first view, and
		// a null argument throws.
		if("hide".equals(mode.toString())) {
			activity.findViewById(R.id.home_loading).setVisibility(8);
			activity.findViewById(R.id.home_hidden_bar).setVisibility(0);
		} else {
			activity.findViewById(R.id.home_loading).setVisibility(0);
			activity.findViewById(R.id.home_hidden_bar).setVisibility(8);
		}
	}
}
