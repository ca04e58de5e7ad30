/*
 * Reports a request's result. With no AppConfig or no action items, the message is shown as a
 * short toast. Otherwise AlertDialogActivity opens for the first action item, with return code,
 * status and UI control as extras, and its result comes back under request code 60234.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3171282.MyApplication;
import cn.zhui.client3171282.component.AlertDialogActivity;

import java.io.Serializable;

final class ResultRunnable implements Runnable {
	
	private AppConfig result;
	private Activity activity;
	private String message;
	
	ResultRunnable(AppConfig appconfig, Activity activity, String message_)
	{
		result = appconfig;
		this.activity = activity;
		message = message_;
	}
	
	@Override
	public final void run()
	{
		if (result == null || result.actionItems == null || result.actionItems.size() <= 0)
		{
			Toast.makeText(MyApplication.appContext, message, Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this.activity, AlertDialogActivity.class);
		intent.putExtra("ReturnCode", result.returnCode);
		intent.putExtra("Status", result.status);
		// Any action items after the first are ignored.
		intent.putExtra("UIControl",result.actionItems.get(0).uiControl);
		intent.putExtra("ActionItem", (Serializable) result.actionItems.get(0));
		activity.startActivityForResult(intent , 60234);
	}
}
