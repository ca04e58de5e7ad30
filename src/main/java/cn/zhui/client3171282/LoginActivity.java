/*
 * Hosts a LoginView that gets this activity as both context and owner, and exposes a main-thread
 * Handler through getHandler; setTitleText shows only the title.
 */
package cn.zhui.client3171282;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

/**
 * Logs in with user name and password.
 */
public class LoginActivity extends Activity {
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new LoginView(this, this));
	}

	public void setTitleText(String title, String subtitle) {
		setTitle(title);
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
