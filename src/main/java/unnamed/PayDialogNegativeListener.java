package unnamed;

import android.content.DialogInterface;

/**
 * The UnionPay payment of the pay list could not start: leaves it.
 */
final class PayDialogNegativeListener implements DialogInterface.OnClickListener {
	PayDialogNegativeListener(PayTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
