package cn.zhui.client3171282;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import unnamed.ApplicationStartTask;
import unnamed.ServerConfig;

/**
 * The app's shared state.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	public static Context appContext;
	public static boolean isLoggedIn;
	public static int badgeCount;
	public static int styleId;
	private boolean pending;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appContext = getApplicationContext();
		ServerConfig.loginString = getSharedPreferences("login", 0).getString("loginstr", "");
		pending = true;
		new Handler().post(new ApplicationStartTask(this));
	}

	public static void setPending(MyApplication application, boolean pending) {
		application.pending = pending;
	}
}
