/*
 * Runs on the view's handler to show an unsuccessful action status on the view, then marks the
 * view loaded.
 */
package unnamed;

import cn.zhui.client3171282.view.ActionView;

final class ActionResultPoster implements Runnable {
	private ActionRunner parent;
	private AppConfig result;
	ActionResultPoster(ActionRunner v,AppConfig config) {
		parent = v;
		result = config;
	}

	public final void run() {
		parent.view.showError(result);
		ActionView.setLoaded(parent.view, true);
	}
}
