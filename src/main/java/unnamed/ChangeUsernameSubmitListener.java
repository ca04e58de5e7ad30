/*
 * Submits a user name change. The click reads both fields on the UI thread, then a new thread
 * sends the request so the network call stays off the UI thread. On success the new name is saved
 * in the "login" preferences under "username", which the account dialog later shows, and the
 * screen closes. In every case the result text is posted back to the UI thread as a toast.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.zhui.client3171282.ChangeUsernameActivity;
import cn.zhui.client3171282.R;

/**
 * Sends the new user name with the password to the server; on success keeps the new name and
 * closes. The server's message is shown either way.
 */
final class ChangeUsernameSubmitListener implements View.OnClickListener {
	private final ChangeUsernameActivity activity;
	private final EditText newName;
	private final EditText password;

	ChangeUsernameSubmitListener(ChangeUsernameView view, ChangeUsernameActivity activity, EditText newName,
			EditText password) {
		this.activity = activity;
		this.newName = newName;
		this.password = password;
	}

	public final void onClick(View view) {
		// The name is trimmed but the password is sent exactly as typed.
		final String name = newName.getText().toString().trim();
		final String pass = password.getText().toString();
		new Thread(new Runnable() {
			public void run() {
				String message;
				try {
					String url = ServerConfig.getServerUrl(activity, "") + "/passport/UserNameEdit."
							+ ServerConfig.pageExtension + "?NewUserName=" + URLEncoder.encode(name, "UTF-8")
							+ "&PassWord=" + URLEncoder.encode(pass, "UTF-8") + ServerConfig.getCommonParams(activity);
					// The answer is read with the refresh flag set, so this request never takes a
					// cached reply.
					AppConfig result = new AppConfig(HttpClient.request(activity, url, 0, false, true).getObject("StatusInfo"));
					message = result.message;
					if (result.success) {
						// The name is saved only after the server reports success, so a failed
						// change leaves the stored name as it was.
						activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", name).commit();
						activity.finish();
					}
				} catch (Exception e) {
					// Any failure, whether network, encoding or parsing, shows the generic
					// load-failed text instead of a server message.
					message = activity.getString(R.string.load_failed);
				}
				final String text = message;
				activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
					}
				});
			}
		}).start();
	}
}
