/*
 * Reads an ActionItem and a UIControl from the intent and shows a one-button alert whose message
 * is the action's title. The button and key listeners check isResultMode to decide what to do. A
 * UIControl of 0, which is also the value when the extra is missing, means the action is launched.
 */
package cn.zhui.client3171282.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.zhui.client3171282.R;

import unnamed.ActionItem;
import unnamed.AlertClickListener;
import unnamed.AlertKeyListener;

/**
 * The dialog of an answer's first action: with a UIControl its button returns that way (result
 * mode), else it launches the action.
 */
public class AlertDialogActivity extends Activity {
	private ActionItem actionItem;
	private int uiControl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra must be present, because its title is read when the dialog is built.
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		uiControl = getIntent().getIntExtra("UIControl", 0);
		new AlertDialog.Builder(this).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_title)
				.setMessage(actionItem.title).setPositiveButton(R.string.ok, new AlertClickListener(this))
				.setOnKeyListener(new AlertKeyListener(this)).show();
	}

	public static boolean isResultMode(AlertDialogActivity activity) {
		return activity.uiControl != 0;
	}

	public static int getUiControl(AlertDialogActivity activity) {
		return activity.uiControl;
	}

	public static ActionItem getActionItem(AlertDialogActivity activity) {
		return activity.actionItem;
	}
}
