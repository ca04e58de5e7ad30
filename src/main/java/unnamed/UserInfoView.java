/*
 * Builds a single padded line of text from the "login" preferences. An empty "loginstr" means no
 * user; otherwise the stored "username" follows the account label. The token read here goes to the
 * click listener, which decides which dialog to show.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.UserInfoActivity;

/**
 * Shows the logged-in user's name, or that nobody is logged in; a tap opens the matching dialog.
 */
public final class UserInfoView extends LinearLayout {
	final UserInfoActivity activity;

	public UserInfoView(UserInfoActivity activity) {
		super(activity);
		this.activity = activity;
		String token = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		TextView text = new TextView(activity);
		// This id lets the screen and its tests find the text.
		text.setId(R.id.content_text);
		text.setPadding(20, 20, 20, 20);
		text.setText(token.equals("") ? activity.getString(R.string.acct_not_logged_in)
				: activity.getString(R.string.your_account) + ": "
						+ activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""));
		text.setOnClickListener(new UserInfoClickListener(this, activity, token));
		addView(text);
	}
}
