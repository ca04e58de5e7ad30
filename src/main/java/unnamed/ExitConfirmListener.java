/*
 * Dialog confirm handler that exits the app in the same way as ExitAppListener, but it reaches the
 * activity through an ExitMenuItemListener owner.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3171282.MyApplication;

final class ExitConfirmListener implements android.content.DialogInterface.OnClickListener
{
    private ExitMenuItemListener owner;

    ExitConfirmListener(ExitMenuItemListener listener)
    {
        owner = listener;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {
        // The result is set before the process is killed. After System.exit below, nothing further
        // runs.
        owner.holder.holder.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApp();
        System.exit(0);
    }
}
