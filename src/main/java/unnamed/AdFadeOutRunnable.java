/*
 * Hides the advert layout with a one-second fade from opaque to transparent, then counts down the
 * show latch so the waiting advert task can move on to loading the page.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3171282.PhoneGap;

//广告显示渐变退出事件任务。
	public final class AdFadeOutRunnable implements Runnable {

		private PhoneGap phoneGap;

		public AdFadeOutRunnable(PhoneGap phoneGap) {
			this.phoneGap = phoneGap;
		}

		public final void run() {
			AlphaAnimation alpha = new AlphaAnimation(1, 0);
			alpha.setDuration(1000);
			phoneGap.advertLayout.startAnimation(alpha);
			phoneGap.advertLayout.setVisibility(View.GONE);
			PhoneGap.getShowLatch().countDown();
		}

	}
