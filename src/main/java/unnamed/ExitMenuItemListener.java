package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * The HTML page's menu button: asks whether to exit the app.
 */
final class ExitMenuItemListener implements View.OnClickListener {
	final HtmlModeInitTask holder;

	ExitMenuItemListener(HtmlModeInitTask holder) {
		this.holder = holder;
	}

	public final void onClick(View view) {
		new AlertDialog.Builder(holder.holder.activity).setIcon(2130837672).setTitle(2131165224)
				.setMessage(2131165375).setPositiveButton(2131165221, new ExitConfirmListener(this))
				.setNegativeButton(2131165222, null).show();
	}
}
