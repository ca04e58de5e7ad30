/*
 * Runs a self-rescheduling check on a main-thread Handler. Each run reads the interval and hour
 * window from the preferences file, starts a worker thread when the current hour is inside the
 * window, and posts itself again. The worker asks the server for a count of news and, if it is
 * nonzero, posts one notification with the server's message.
 */
package cn.zhui.client3171282;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import java.util.Calendar;

import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.JsonNode;
import unnamed.ServerConfig;

/**
 * The background check: asks the server for news at the chosen interval within the chosen hours
 * and puts up a notification, vibrating when that is set.
 */
public class CheckNewService extends Service {
	private Handler handler;
	private final Runnable check = new Runnable() {
		public void run() {
			SharedPreferences prefs = getSharedPreferences("cn.zhui.client3171282_preferences", Context.MODE_PRIVATE);
			int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
			// Both ends are inclusive: with the defaults of 8 and 22 the check runs from 8:00
			// until 22:59.
			if (hour >= Integer.parseInt(prefs.getString("starttime", "8"))
					&& hour <= Integer.parseInt(prefs.getString("endtime", "22"))) {
				// The request runs on its own thread because this runnable runs on the main
				// thread.
				new Thread(new Runnable() {
					public void run() {
						checkNow();
					}
				}).start();
			}
			// The run is rescheduled whether or not the hour matched. The minutes are multiplied
			// as a long, so 15 gives 900000 ms.
			handler.postDelayed(this, Integer.parseInt(prefs.getString("interval", "15")) * 60000L);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Dropping any pending run first keeps repeated start commands from starting parallel
		// loops.
		handler.removeCallbacks(check);
		handler.post(check);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(check);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void checkNow() {
		try {
			JsonNode node = HttpClient.request(this, ServerConfig.getServerUrl(this, "")
					+ "/weshop/user/WsCheckNew." + ServerConfig.pageExtension + "?"
					+ ServerConfig.getCommonParams(this), 0, false, false);
			// Returns quietly when the status fails or the count is 0.
			if (!new AppConfig(node.getObject("StatusInfo")).success || node.getInt("Count") == 0)
				return;
			NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			Notification.Builder builder;
			// API 26 and later need a notification channel before building.
			if (Build.VERSION.SDK_INT >= 26) {
				manager.createNotificationChannel(new NotificationChannel("news",
						getString(R.string.acct_new_messages), NotificationManager.IMPORTANCE_DEFAULT));
				builder = new Notification.Builder(this, "news");
			} else {
				builder = new Notification.Builder(this);
			}
			builder.setSmallIcon(R.drawable.icon_more).setContentTitle(getString(R.string.acct_new_messages))
					.setContentText(node.getString("Message")).setAutoCancel(true);
			if (getSharedPreferences("cn.zhui.client3171282_preferences", Context.MODE_PRIVATE).getBoolean("vibrate", false))
				builder.setDefaults(Notification.DEFAULT_VIBRATE);
			// The fixed id 1 replaces the earlier notification instead of adding another one.
			manager.notify(1, builder.build());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
