/*
 * Shows a logout confirmation when a login token is held, and a login or register prompt when the
 * token is empty. Each dialog button is handled by a small listener that reaches the screen
 * through this object's owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.UserInfoActivity;

final class UserInfoClickListener implements android.view.View.OnClickListener {

	private String token;
	final UserInfoView owner;

	/**
	 * The activity argument is ignored, and the screen is read from the view's activity field. The
	 * token must not be null, since onClick calls equals on it.
	 */
	UserInfoClickListener(UserInfoView userInfoView, UserInfoActivity userinfoactivity, String s) {
		owner = userInfoView;
		token = s;
	}

	public final void onClick(View view) {
		if (!token.equals("")) {
			// logout
			new AlertDialog.Builder(owner.activity)
					.setIcon(R.drawable.alert_icon).setTitle(R.string.alert_title)
					.setMessage(R.string.acct_logout_confirm)
					.setPositiveButton(R.string.ok, new LogoutConfirmListener(this))
					.setNegativeButton(R.string.cancel, new LogoutCancelListener(this)).show();
		} else {
			// login
			new AlertDialog.Builder(
					owner.activity)
					.setIcon(R.drawable.alert_icon)
					.setTitle(R.string.alert_title)
					.setMessage(owner.activity.getString(R.string.acct_not_logged_in))
					.setPositiveButton(R.string.acct_login, new LoginListener(this))
					.setNeutralButton(R.string.acct_register, new RegisterListener(this))
					.setNegativeButton(R.string.your_account, new LoginCancelListener(this))
					.show();
		}
	}

}
