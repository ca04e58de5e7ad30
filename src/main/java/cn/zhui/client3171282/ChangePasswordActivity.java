/*
 * Hosts a ChangePasswordView that gets this activity as both context and owner. getHandler exposes
 * a Handler created with the activity on the main thread; setTitleText shows only the title.
 */
package cn.zhui.client3171282;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

/**
 * Changes the password of the logged-in account.
 */
public class ChangePasswordActivity extends Activity {
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ChangePasswordView(this, this));
	}

	public void setTitleText(String title, String subtitle) {
		setTitle(title);
	}

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}
}
