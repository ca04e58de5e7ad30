/*
 * On a tap, shows an alert dialog on the HTML mode activity, reached through the init task's
 * holder. OK hands off to ExitAppListener, and cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3171282.R;

/**
 * The HTML page's home button: asks whether to exit the app.
 */
final class ExitButtonListener implements View.OnClickListener {
	final HtmlModeInitTask holder;

	ExitButtonListener(HtmlModeInitTask holder) {
		this.holder = holder;
	}

	public final void onClick(View view) {
		new AlertDialog.Builder(holder.holder.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_title)
				.setMessage(R.string.home_exit_prompt).setPositiveButton(R.string.ok, new ExitAppListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
