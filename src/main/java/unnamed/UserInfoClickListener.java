package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3171282.UserInfoActivity;

/**
 * Opens a logout dialog when a login token is present. Otherwise it opens a dialog offering login,
 * register or cancel.
 */
final class UserInfoClickListener implements android.view.View.OnClickListener {

	private String token;
	final UserInfoView owner;

	/**
	 * The activity argument is not stored; the dialogs use owner.activity.
	 */
	UserInfoClickListener(UserInfoView userInfoView, UserInfoActivity userinfoactivity, String s) {
		owner = userInfoView;
		token = s;
	}

	public final void onClick(View view) {
		// An empty token means not logged in. A null token throws here.
		if (!token.equals("")) {
			// logout
			new AlertDialog.Builder(owner.activity)
					.setIcon(2130837672).setTitle(2131165224)
					.setMessage(2131165378)
					.setPositiveButton(2131165221, new LogoutConfirmListener(this))
					.setNegativeButton(2131165222, new LogoutCancelListener(this)).show();
		} else {
			// login
			new AlertDialog.Builder(
					owner.activity)
					.setIcon(2130837672)
					.setTitle(2131165224)
					.setMessage(owner.activity.getString(2131165727))
					.setPositiveButton(2131165228, new LoginListener(this))
					.setNeutralButton(2131165267, new RegisterListener(this))
					.setNegativeButton(2131165268, new LoginCancelListener(this))
					.show();
		}
	}

}
