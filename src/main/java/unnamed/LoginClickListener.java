/*
 * Login submit listener. It reads the username and password fields on click and, when both are
 * non-empty after trimming, starts LoginTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3171282.LoginActivity;

final class LoginClickListener implements android.view.View.OnClickListener
{
    final LoginView parent;
    private EditText usernameField;
    private EditText passwordField;

    LoginClickListener(LoginView view, LoginActivity activity, EditText edittext, EditText edittext1)
    {
        parent = view;
        usernameField = edittext;
        passwordField = edittext1;
    }

    public final void onClick(View view)
    {
        // Surrounding whitespace is trimmed from both fields, so the values sent are the trimmed
        // strings.
        String s = usernameField.getText().toString().trim();
        String s1 = passwordField.getText().toString().trim();
        // If either field is empty, for example "  " after trimming, the click does nothing and
        // shows no message.
        if (s == null || s1 == null || s.equals("") || s1.equals(""))
        {
            return;
        }
        (new Thread(new LoginTask(this, s, s1))).start();
    }
}
