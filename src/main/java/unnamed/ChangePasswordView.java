/*
 * Change-password screen. It inflates its layout, wires the submit button to a listener that holds
 * both password fields, and sets the activity title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3171282.ChangePasswordActivity;
import cn.zhui.client3171282.R;

public final class ChangePasswordView extends RelativeLayout
{
    final ChangePasswordActivity activity;

    public ChangePasswordView(ChangePasswordActivity activity1, Context context)
    {
        super(context);
        activity = activity1;
        // The layout must be inflated into this view first, otherwise the findViewById calls below
        // would return null.
        inflate(context, R.layout.acct_change_password, this);
        EditText edittext = (EditText)findViewById(R.id.acct_old_password);
        EditText edittext1 = (EditText)findViewById(R.id.acct_new_password);
        ((TextView)findViewById(R.id.acct_password_submit)).setOnClickListener(new ChangePasswordClickListener(this, activity1, edittext, edittext1));
        activity1.setTitleText(getResources().getString(R.string.acct_change_password), null);
    }

}
