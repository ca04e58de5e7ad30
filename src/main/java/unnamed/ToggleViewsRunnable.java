package unnamed;

import cn.zhui.client3171282.main;

public final class ToggleViewsRunnable implements Runnable {
	private main p;
	private Object a;
	public ToggleViewsRunnable(main f, Object g){
		this.p = f;
		this.a = g;
	}
	
	public final void run() {
		// Only the exact text "hide" takes this branch. Any other value shows the first view, and
		// a null argument throws.
		if("hide".equals(a.toString())) {
			p.findViewById(2131362066).setVisibility(8);
			p.findViewById(2131362068).setVisibility(0);
		} else {
			p.findViewById(2131362066).setVisibility(0);
			p.findViewById(2131362068).setVisibility(8);
		}
	}
}
