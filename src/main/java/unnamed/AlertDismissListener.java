/*
 * Dismisses the dialog whose button was pressed, whichever button that is.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes a page's alert.
 */
final class AlertDismissListener implements DialogInterface.OnClickListener {

	AlertDismissListener(FileChooserChromeClient client) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
