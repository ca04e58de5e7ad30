package cn.zhui.client3171282;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/**
 * The account menu: change user name or password, log in, user info.
 */
public class ManageAccountActivity extends Activity {
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ManageAccountView(this, this));
	}

	public void setTitleText(String title, String subtitle) {
		setTitle(title);
	}
}
