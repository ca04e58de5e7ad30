package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.zhui.client3171282.R;

/**
 * The account row: a dialog with the user's name that opens the account menu.
 */
final class AccountDialogHost implements View.OnClickListener {
	final OptionListAdapter adapter;

	AccountDialogHost(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.your_account)
				.setMessage(adapter.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""))
				.setPositiveButton(R.string.acct_manage, new OpenAccountClickListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
