/*
 * Change-username screen. It inflates the layout, finds the new-name and password fields, and
 * hands both to ChangeUsernameSubmitListener on the submit button before setting the title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3171282.ChangeUsernameActivity;
import cn.zhui.client3171282.R;

public final class ChangeUsernameView extends RelativeLayout
{
    final ChangeUsernameActivity activity;

    public ChangeUsernameView(ChangeUsernameActivity activity1, Context context)
    {
        super(context);
        activity = activity1;
        // Inflating must come first, because the lookups below search this view's children.
        inflate(context, R.layout.acct_change_username, this);
        EditText edittext = (EditText)findViewById(R.id.acct_new_name);
        EditText edittext1 = (EditText)findViewById(R.id.acct_name_password);
        ((TextView)findViewById(R.id.acct_name_submit)).setOnClickListener(new ChangeUsernameSubmitListener(this, activity1, edittext, edittext1));
        // The title text comes from resources, and null is passed as the second argument.
        activity1.setTitleText(getResources().getString(R.string.acct_change_username), null);
    }
}
