package unnamed;

import android.content.DialogInterface;

/**
 * Closes the user-info dialog and changes nothing.
 */
final class LoginCancelListener implements DialogInterface.OnClickListener {

	LoginCancelListener(UserInfoClickListener owner) {
	}

	public final void onClick(DialogInterface dialog, int id) {
	}
}
