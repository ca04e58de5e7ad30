/*
 * Runs on the handler and schedules the advert hide task to fire after the advert's
 * displayDuration, in milliseconds.
 */
package unnamed;

import cn.zhui.client3171282.PhoneGap;

// 广告延时隐藏任务。
	final class AdHideDelayRunnable implements Runnable {

		public final void run() {
			task.phoneGap.handler.postDelayed(PhoneGap.getHideAdvertRunnable(task.phoneGap),
					task.phoneGap.advert.displayDuration);
		}

		private AdPopupTask task;

		AdHideDelayRunnable(AdPopupTask adPopupTask) {
			this.task = adPopupTask;
		}

	}
