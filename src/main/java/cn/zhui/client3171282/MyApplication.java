/*
 * Holds process-wide state in public static fields that other code reads directly: the instance,
 * the application context, login and config data, and the resumed activity. onCreate records the
 * instance and context first, reloads the account, marks startup pending and posts the start task.
 * It then creates the messaging API object and the map manager and registers lifecycle callbacks
 * that track which activity was resumed last.
 */
package cn.zhui.client3171282;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;

import unnamed.ApplicationStartTask;
import unnamed.GeneralErrorListener;
import unnamed.JsonNode;

/**
 * The app's shared state.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	public static Context appContext;
	public static boolean isLoggedIn;
	public static int badgeCount;
	public static int styleId;
	/**
	 * Replaced on each resume and otherwise left as is, so it names the last resumed activity even
	 * after that activity pauses.
	 */
	public static Activity currentActivity;
	private boolean pending;
	public static unnamed.MainConfig config;
	public static JsonNode loginUser;
	public static String firstLinkSourceId;
	public static String secondLinkSourceId;
	public static boolean commentsDisabled;
	public static IWXAPI wxApi;
	public BMapManager mapManager;
	public boolean mapPermissionOk = true;

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before anything else so that code called later in this method can already read
		// them.
		instance = this;
		appContext = getApplicationContext();
		main.reloadAccount(this);
		pending = true;
		// A Handler made on the main thread posts to that thread's queue, so the start task runs
		// only after onCreate returns.
		new Handler().post(new ApplicationStartTask(this));
		wxApi = new IWXAPI();
		mapManager = new BMapManager(this);
		mapManager.init("", new GeneralErrorListener());
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			public void onActivityResumed(Activity activity) {
				currentActivity = activity;
			}

			public void onActivityCreated(Activity activity, Bundle state) {
			}

			public void onActivityStarted(Activity activity) {
			}

			public void onActivityPaused(Activity activity) {
			}

			public void onActivityStopped(Activity activity) {
			}

			public void onActivitySaveInstanceState(Activity activity, Bundle state) {
			}

			public void onActivityDestroyed(Activity activity) {
			}
		});
	}

	/** Closes the screen in front, before the app's process ends. */
	public void exitApp() {
		// Does nothing when no activity has been resumed yet.
		if (currentActivity != null)
			currentActivity.finish();
	}

	public static void setPending(MyApplication application, boolean pending) {
		application.pending = pending;
	}
}
