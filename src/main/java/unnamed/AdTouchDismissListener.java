/*
 * Dismisses the advert on any touch when closeOnTouch is set: it cancels the timed hide, hides the
 * layout, releases the show latch and consumes the event by returning true.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3171282.PhoneGap;

//等待点击事件
	final class AdTouchDismissListener implements View.OnTouchListener {

		public final boolean onTouch(View view, MotionEvent motionEvent) {
			popup.task.phoneGap.handler.removeCallbacks(PhoneGap.getHideAdvertRunnable(popup.task.phoneGap));
			popup.task.phoneGap.advertLayout.setVisibility(View.GONE);
			PhoneGap.getShowLatch().countDown();
			return true;
		}

		private AdViewSetup popup;

		AdTouchDismissListener(AdViewSetup adViewSetup) {
			this.popup = adViewSetup;
		}

	}
