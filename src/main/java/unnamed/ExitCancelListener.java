/*
 * Dismisses the exit dialog when tapped, leaving the app as it is.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Keeps the app open.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {

	ExitCancelListener(HtmlTouchListener listener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
