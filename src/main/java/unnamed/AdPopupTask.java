/*
 * Drives the advert sequence from a background thread: it decides whether an advert is due, posts
 * view setup, waits on the load latch, schedules the timed hide and records the show time, then
 * waits on the show latch before loading the page. It blocks on latches that only handler-posted
 * work counts down, so run must not execute on the handler's thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3171282.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

// 广告任务
	public final class AdPopupTask implements Runnable {

		public AdPopupTask(PhoneGap phoneGap) {
			this.phoneGap = phoneGap;
		}

		public final void run() {
			SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date today = new Date();
			SharedPreferences settings = phoneGap.getSharedPreferences(
					"login", Context.MODE_PRIVATE);
			PhoneGap.setPrefs(phoneGap, new PrefsStore(settings));
			try {
				if (phoneGap.advert != null) {
					Date lastDate = localSimpleDateFormat.parse(PhoneGap.getPrefs(phoneGap).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
					// The advert is due once popupInterval minutes have passed since the stored
					// time; an interval of 30 adds 1,800,000 ms. With no stored time, the far-past
					// default makes it due.
					lastDate.setTime(lastDate.getTime() + phoneGap.advert.popupInterval * 60 * 1000);
					if (lastDate.before(today)) {
						this.phoneGap.handler.post(new AdViewSetup(this));
					} else {
						PhoneGap.getLoadLatch().countDown();
					}
				} else {
					PhoneGap.getLoadLatch().countDown();
				}

				//等待广告图片加载结束
				PhoneGap.getLoadLatch().await();

				if (PhoneGap.isAdvertShown(phoneGap)) {
					this.phoneGap.handler.post(new AdHideDelayRunnable(this));

					//记录显示时间
					PhoneGap.getPrefs(this.phoneGap).putString("LastAdvPopupDate",
							localSimpleDateFormat.format(today));
				} else {
					PhoneGap.getShowLatch().countDown();
				}

				//等待广告关闭
				phoneGap.handler.post(new AdWaitRunnable(this));
				PhoneGap.getShowLatch().await();

				//广告关闭后加载传入的url
				phoneGap.handler.post(new AdUrlRunnable(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		final PhoneGap phoneGap;
	}
