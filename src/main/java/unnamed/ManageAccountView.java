/*
 * Account management screen. It inflates a list layout, stores the ListView into the activity,
 * fills it with four labels and routes item clicks to ManageAccountItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3171282.ManageAccountActivity;
import cn.zhui.client3171282.R;

public final class ManageAccountView extends RelativeLayout
{
    final ManageAccountActivity activity;

    public ManageAccountView(ManageAccountActivity activity1, Context context)
    {
        super(context);
        activity = activity1;
        inflate(context, R.layout.acct_list, this);
        // The ListView is kept on the activity as a field, so the activity can reach it later.
        activity1.listView = (ListView)findViewById(R.id.listView);
        activity1.listView.setDividerHeight(1);
        // The order of these labels (username, password, switch account, user info) defines
        // positions 0 to 3 in the click listener's switch.
        activity1.listView.setAdapter(new ArrayAdapter(activity1, android.R.layout.simple_list_item_1, new String[] {
            activity1.getString(R.string.acct_change_username), activity1.getString(R.string.password_label), activity1.getString(R.string.acct_switch_account), activity1.getString(R.string.acct_user_info)
        }));
        activity1.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity1));
        activity1.setTitleText(getResources().getString(R.string.acct_manage_title), null);
    }
}
