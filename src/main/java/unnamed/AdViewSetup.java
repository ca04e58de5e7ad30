/*
 * Builds the advert screen on the UI thread: it sets the main content view, creates a full-screen,
 * centred, vertical layout in the advert's background colour, and for image adverts adds an image
 * view to the advert container and starts the asynchronous image load. That load task later counts
 * down the load latch that AdPopupTask waits on.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3171282.PhoneGap;

//显示广告
	final class AdViewSetup implements Runnable {

		public final void run() {

			task.phoneGap.setContentView(PhoneGap.getContentView(this.task.phoneGap));
			task.phoneGap.advertLayout = new LinearLayout(this.task.phoneGap);
			// Make a new layout and new View instances
			LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			task.phoneGap.advertLayout.setLayoutParams(layoutParams);
			task.phoneGap.advertLayout.setGravity(Gravity.CENTER);
			task.phoneGap.advertLayout.setOrientation(LinearLayout.VERTICAL);
			task.phoneGap.advertLayout.setBackgroundColor(task.phoneGap.advert.backgroundColor);
			// Tap-to-close is wired only when the advert asks for it; otherwise the timed hide or,
			// for type 0, an image click ends the advert.
			if (task.phoneGap.advert.closeOnTouch) {
				task.phoneGap.advertLayout.setOnTouchListener(new AdTouchDismissListener(this));
			}
			// Types 0 and 1 are image adverts; any other type leaves the layout unattached and
			// starts no load.
			switch (task.phoneGap.advert.type) {
			case 0:
			case 1:
				task.phoneGap.advertImage = new ImageView(this.task.phoneGap);
				task.phoneGap.advertImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT));
				task.phoneGap.advertLayout.addView(task.phoneGap.advertImage);
				PhoneGap.getAdvertContainer(task.phoneGap).addView(task.phoneGap.advertLayout);
				AdImageLoadTask adImageLoadTask = new AdImageLoadTask(
						task.phoneGap, task.phoneGap,
						task.phoneGap.advertImage,
						task.phoneGap.advert.actions);
				adImageLoadTask.execute(new String[]{task.phoneGap.advert.imageUrl});
				break;
			default:
				break;
			}
		}

		final AdPopupTask task;

		AdViewSetup(AdPopupTask adPopupTask) {
			this.task = adPopupTask;
		}

	}
