/*
 * On the UI thread, loads the page named by the launching intent's url extra once the advert
 * sequence has finished.
 */
package unnamed;

import cn.zhui.client3171282.PhoneGap;

// 加载传入的url
	final class AdUrlRunnable implements Runnable {

		public final void run() {
			String url = task.phoneGap.getIntent().getStringExtra("url");
			PhoneGap.loadUrl(task.phoneGap, url);
		}

		private AdPopupTask task;

		AdUrlRunnable(AdPopupTask adPopupTask) {
			this.task = adPopupTask;
		}

	}
