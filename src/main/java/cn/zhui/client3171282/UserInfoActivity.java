package cn.zhui.client3171282;

import android.app.Activity;
import android.os.Bundle;

import unnamed.UserInfoView;

/**
 * Shows who is logged in; a tap offers logout, or login and registration.
 */
public class UserInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new UserInfoView(this));
	}
}
