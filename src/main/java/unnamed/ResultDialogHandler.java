package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.ActionView;

/**
 * Shows the message of an action's answer; its button returns as the action's UIControl says.
 */
public final class ResultDialogHandler implements Runnable {
	final ActionView request;
	final ActionResult response;

	public ResultDialogHandler(ActionView request, ActionResult response) {
		this.request = request;
		this.response = response;
	}

	public final void run() {
		new AlertDialog.Builder(request.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_title)
				.setMessage(response.status.message)
				.setPositiveButton(R.string.ok, new ResultDialogClickListener(this)).show();
	}
}
