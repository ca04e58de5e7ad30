/*
 * Posted to the handler so that PhoneGap.showMainView runs on the UI thread while the advert task
 * waits.
 */
package unnamed;

import cn.zhui.client3171282.PhoneGap;

// 在界面线程中准备主界面。
	final class AdWaitRunnable implements Runnable {

		public final void run() {
			PhoneGap.showMainView(task.phoneGap);
		}

		private AdPopupTask task;

		AdWaitRunnable(AdPopupTask adPopupTask) {
			this.task = adPopupTask;
		}

	}
