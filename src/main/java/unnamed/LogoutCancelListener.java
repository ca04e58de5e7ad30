package unnamed;

import android.content.DialogInterface;

/**
 * Closes the user-info dialog and changes nothing.
 */
final class LogoutCancelListener implements DialogInterface.OnClickListener {

	LogoutCancelListener(UserInfoClickListener owner) {
	}

	public final void onClick(DialogInterface dialog, int id) {
	}
}
