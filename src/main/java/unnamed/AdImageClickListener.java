/*
 * Handles a tap on a clickable advert image: launches its first action, cancels the timed hide,
 * hides the layout and releases the show latch.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.PhoneGap;

final class AdImageClickListener implements View.OnClickListener {

		private AdImageLoadTask task;

		AdImageClickListener(AdImageLoadTask adImageLoadTask) {
			this.task = adImageLoadTask;
		}

		public final void onClick(View view) {
			if (task.urls.size() > 0) {
				ActionLauncher.launch(task.phoneGap, (ActionItem) task.urls
						.get(0), null);
				// removeCallbacks only cancels the timed hide if getHideAdvertRunnable returns the
				// same instance that was posted earlier.
				task.phoneGap.handler.removeCallbacks(PhoneGap
						.getHideAdvertRunnable(task.phoneGap));
				//退出显示
				task.phoneGap.advertLayout.setVisibility(View.GONE);
				//退出倒计时锁
				PhoneGap.getShowLatch().countDown();
			}
		}
	}
