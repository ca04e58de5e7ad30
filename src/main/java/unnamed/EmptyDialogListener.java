/*
 * Dialog click handler that does nothing; the activity argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3171282.BaseActivity;

public final class EmptyDialogListener implements android.content.DialogInterface.OnClickListener
{
    public EmptyDialogListener(BaseActivity activity) {}

    public final void onClick(DialogInterface dialogInterface, int i)
    {
    }
}
