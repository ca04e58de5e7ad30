package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * The HTML page's home button: asks whether to exit the app.
 */
final class ExitButtonListener implements View.OnClickListener {
	final HtmlModeInitTask holder;

	ExitButtonListener(HtmlModeInitTask holder) {
		this.holder = holder;
	}

	public final void onClick(View view) {
		new AlertDialog.Builder(holder.holder.activity).setIcon(2130837672).setTitle(2131165224)
				.setMessage(2131165375).setPositiveButton(2131165221, new ExitAppListener(this))
				.setNegativeButton(2131165222, null).show();
	}
}
