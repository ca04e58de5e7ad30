/*
 * On a tap, shows a confirm dialog on the adapter's activity. OK hands this host to
 * LogoutClickListener, and cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3171282.R;

/**
 * The logout row: asks first, then logs out on the server.
 */
final class LogoutDialogHost implements View.OnClickListener {
	final OptionListAdapter adapter;

	LogoutDialogHost(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_title)
				.setMessage(R.string.acct_logout_confirm).setPositiveButton(R.string.ok, new LogoutClickListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
