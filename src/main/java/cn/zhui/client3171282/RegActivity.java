/*
 * Shows a RegFormView built with this activity as both its context and its owner.
 */
package cn.zhui.client3171282;

import android.app.Activity;
import android.os.Bundle;

import unnamed.RegFormView;

/**
 * Registers a new account.
 */
public class RegActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new RegFormView(this, this));
	}

	public void setHeaderTitle(String title, String subtitle) {
		setTitle(title);
	}
}
