/*
 * Submit listener for the change-password screen. It keeps the old-password and new-password
 * fields so that PasswordChangeTask can read them on its own thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3171282.ChangePasswordActivity;

final class ChangePasswordClickListener implements android.view.View.OnClickListener
{
    final ChangePasswordView parent;
    final EditText oldPassword;
    final EditText newPassword;

    /**
     * The activity argument is not stored. The task reaches the activity through parent instead.
     */
    ChangePasswordClickListener(ChangePasswordView view, ChangePasswordActivity activity, EditText edittext, EditText edittext1)
    {
        parent = view;
        oldPassword = edittext;
        newPassword = edittext1;
    }

    /**
     * The request runs on a new thread so the network call stays off the UI thread. Each click
     * starts another thread.
     */
    public final void onClick(View view)
    {
        (new Thread(new PasswordChangeTask(this))).start();
    }
}
