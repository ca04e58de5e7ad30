/*
 * Logs the user out when the logout dialog is confirmed. It clears the in-memory login state, the
 * saved credentials and two stored preference values, then closes the account screen with result
 * 1.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import cn.zhui.client3171282.MyApplication;

final class LogoutConfirmListener implements android.content.DialogInterface.OnClickListener {

	private UserInfoClickListener owner;
	
	LogoutConfirmListener(UserInfoClickListener owner){
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int id) {
		// Both the static login string and the application's login flag are reset, not only the
		// stored copies below.
		ServerConfig.loginString = "";
		MyApplication.isLoggedIn = false;
		SharedPreferences accinfo =  owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = accinfo.edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		// commit writes the cleared values synchronously, so they are stored before the screen
		// closes.
		editor.commit();
		owner.owner.activity.setResult(1);

		// This preference file is separate from the login file above; PrefsStore wraps it to clear
		// TSID and the haveSend flag.
		SharedPreferences settings = owner.owner.activity.getBaseContext().getSharedPreferences("cn.zhui.client3171282_preferences", Context.MODE_PRIVATE);
		PrefsStore prefsStore = new PrefsStore(settings);
		prefsStore.putString("TSID", "");
		
		prefsStore.putBoolean("haveSend", false);
		owner.owner.activity.finish();
	}
	
}
