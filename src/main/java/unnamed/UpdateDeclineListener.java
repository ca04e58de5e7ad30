/*
 * Dismisses the dialog when its button is pressed; the runnable passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Leaves the server notice for later.
 */
final class UpdateDeclineListener implements DialogInterface.OnClickListener {

	UpdateDeclineListener(UpdateDialogRunnable runnable) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
