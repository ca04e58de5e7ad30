/*
 * Handles the confirm button of the exit prompt. It sets RESULT_OK on the activity, asks the
 * application to exit, and then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3171282.MyApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener {
	private HtmlTouchListener listener;
	
	ExitDialogListener(HtmlTouchListener listener)
	{
		this.listener = listener;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		listener.owner.holder.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitApp();
		System.exit(0);
	}
}
