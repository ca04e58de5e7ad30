/*
 * Account menu click handler. It maps list positions to the screens for changing the username,
 * changing the password, logging in and viewing user info, and starts the chosen activity with an
 * "isExtends" flag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3171282.ChangePasswordActivity;
import cn.zhui.client3171282.ChangeUsernameActivity;
import cn.zhui.client3171282.LoginActivity;
import cn.zhui.client3171282.ManageAccountActivity;
import cn.zhui.client3171282.UserInfoActivity;

final class ManageAccountItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    private ManageAccountView parent;

    ManageAccountItemClickListener(ManageAccountView view, ManageAccountActivity activity)
    {
        // The activity argument is not stored; parent.activity is used instead.
        parent = view;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        Intent intent = new Intent();
        // Positions 0 to 3 must match the order of the four strings in ManageAccountView's
        // adapter. Changing one list means changing the other.
        switch (i)
        {
        case 0:
            intent.setClass(parent.activity, ChangeUsernameActivity.class);
            break;
        case 1:
            intent.setClass(parent.activity, ChangePasswordActivity.class);
            break;
        case 2:
            intent.setClass(parent.activity, LoginActivity.class);
            break;
        case 3:
            intent.setClass(parent.activity, UserInfoActivity.class);
            break;
        default:
            break;
        }
        // The same true "isExtends" extra is added for every position.
        intent.putExtra("isExtends", true);
        parent.activity.startActivity(intent);
    }
}
