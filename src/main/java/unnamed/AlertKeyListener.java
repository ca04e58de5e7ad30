/*
 * Closes the alert and finishes its activity when Back is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client3171282.component.AlertDialogActivity;

public final class AlertKeyListener implements DialogInterface.OnKeyListener {

    private AlertDialogActivity activity;
    
    public AlertKeyListener(AlertDialogActivity activity) {
        this.activity = activity;
    }
    
    @Override
	public final boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent)
	{
		if (i == KeyEvent.KEYCODE_BACK)
		{
			dialoginterface.dismiss();
			activity.finish();
		}
		// Returning true for every key, Back or not, marks each key event as consumed by the
		// dialog.
		return true;
	}
}
