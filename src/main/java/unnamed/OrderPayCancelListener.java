package unnamed;

import android.content.DialogInterface;

/**
 * The UnionPay payment could not start: leaves it.
 */
final class OrderPayCancelListener implements DialogInterface.OnClickListener {
	OrderPayCancelListener(OrderPayTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
