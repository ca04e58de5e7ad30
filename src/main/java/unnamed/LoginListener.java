/*
 * Handles the login button of the not-logged-in dialog: it opens LoginActivity with the isExtends
 * extra set to true, then finishes the account screen reached through UserInfoClickListener and
 * its UserInfoView.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3171282.LoginActivity;

final class LoginListener implements android.content.DialogInterface.OnClickListener {

	private UserInfoClickListener owner;
		
	LoginListener(UserInfoClickListener owner){
		    this.owner = owner;
	}
		
	public final void onClick(DialogInterface dialog, int id) {
		Intent intent = new Intent();
		intent.setClass(owner.owner.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		owner.owner.activity.startActivity(intent);
		owner.owner.activity.finish();
	}
		
}
