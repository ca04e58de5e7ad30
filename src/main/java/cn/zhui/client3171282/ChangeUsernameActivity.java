/*
 * Hosts a ChangeUsernameView that gets this activity as both context and owner; setTitleText shows
 * only the title and drops the subtitle.
 */
package cn.zhui.client3171282;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ChangeUsernameView;

/**
 * Changes the user name of the logged-in account.
 */
public class ChangeUsernameActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ChangeUsernameView(this, this));
	}

	public void setTitleText(String title, String subtitle) {
		setTitle(title);
	}
}
