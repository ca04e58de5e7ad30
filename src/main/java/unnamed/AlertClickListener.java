/*
 * Handles a click on the alert shown by AlertDialogActivity. In result mode, UI control codes 1, 2
 * and 6 become the activity result, and any code except 7 or 8 finishes the activity. Outside
 * result mode, the activity's action item, if there is one, is launched through ActionLauncher.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3171282.component.AlertDialogActivity;
import cn.zhui.client3171282.main;

public final class AlertClickListener implements DialogInterface.OnClickListener {
    
    private AlertDialogActivity activity;
    
    public AlertClickListener(AlertDialogActivity activity) {
        this.activity = activity;
    }
	
    @Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		if (AlertDialogActivity.isResultMode(activity))
		{
			switch (AlertDialogActivity.getUiControl(activity))
			{
			case 1:
				activity.setResult(1);
				break;
			case 2:
				activity.setResult(2);
				break;
			// Codes 7 and 8 return before finish(), so this activity stays open. They bring main
			// forward and clear the activities above it, and code 8 also passes RELOAD.
			case 7:
			{
				Intent intent1 = new Intent(activity, main.class);
				intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				activity.startActivity(intent1);
				return;
			}
			case 8:
			{
				Intent intent = new Intent(activity, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("RELOAD", true);
				activity.startActivity(intent);
				return;
			}
			case 6:
				activity.setResult(6);
				break;

			default:
				break;
			}
		    activity.finish();
		}
		else if (AlertDialogActivity.getActionItem(activity) != null)
		{
			ActionLauncher.launch(activity, AlertDialogActivity.getActionItem(activity), null);
		}
	}
}
