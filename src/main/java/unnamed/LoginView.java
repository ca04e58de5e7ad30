/*
 * Login screen. It inflates the login layout, attaches LoginClickListener to the submit button
 * with both input fields, and sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3171282.LoginActivity;
import cn.zhui.client3171282.R;

public final class LoginView extends RelativeLayout
{
    final LoginActivity activity;

    public LoginView(LoginActivity activity1, Context context)
    {
        super(context);
        activity = activity1;
        // Inflating must precede findViewById, or the fields would be null.
        inflate(context, R.layout.acct_login, this);
        EditText edittext = (EditText)findViewById(R.id.acct_username);
        EditText edittext1 = (EditText)findViewById(R.id.acct_password);
        ((TextView)findViewById(R.id.acct_login_submit)).setOnClickListener(new LoginClickListener(this, activity1, edittext, edittext1));
        activity1.setTitleText(getResources().getString(R.string.acct_login_title), null);
    }
}
