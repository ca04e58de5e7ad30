/*
 * Sends a registration to the passport UserReg page, with the user name, password, nickname and
 * email URL-encoded as UTF-8 and the common query tail added. On success it stores the new session
 * in ServerConfig and in the "login" preferences, marks the app logged in and closes the form with
 * RESULT_OK. Every outcome ends in one toast: the server's message, or the load-failed text when
 * the request or the parsing throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.zhui.client3171282.MyApplication;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.RegActivity;

/**
 * Registers the account on the server and logs in as it; a failure shows the server's message.
 */
final class RegTask implements Runnable {
	private final RegSubmitListener listener;
	private final String userName;
	private final String passWord;
	private final String nickName;
	private final String userEmail;

	RegTask(RegSubmitListener listener, String userName, String passWord, String nickName, String userEmail) {
		this.listener = listener;
		this.userName = userName;
		this.passWord = passWord;
		this.nickName = nickName;
		this.userEmail = userEmail;
	}

	public final void run() {
		final RegActivity activity = listener.form.activity;
		String message;
		try {
			String url = ServerConfig.getServerUrl(activity, "") + "/passport/UserReg." + ServerConfig.pageExtension
					+ "?u=" + URLEncoder.encode(userName, "UTF-8") + "&p=" + URLEncoder.encode(passWord, "UTF-8")
					+ "&nick=" + URLEncoder.encode(nickName, "UTF-8") + "&email=" + URLEncoder.encode(userEmail, "UTF-8")
					+ ServerConfig.getCommonParams(activity);
			LoginResponse response = new LoginResponse(HttpClient.request(activity, url, 0, false, true));
			message = response.status.message;
			if (response.status.success) {
				ServerConfig.loginString = response.loginString;
				MyApplication.isLoggedIn = true;
				// UserInfoView reads back the "loginstr" and "username" keys written here; the
				// stored password is set to empty.
				SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", response.loginString);
				editor.putString("username", userName);
				editor.putString("password", "");
				editor.commit();
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		} catch (Exception e) {
			message = activity.getString(R.string.load_failed);
		}
		final String text = message;
		// The toast is posted to the UI thread, so it can be shown whichever thread runs this
		// task.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
