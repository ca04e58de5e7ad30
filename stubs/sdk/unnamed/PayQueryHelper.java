/*
 * Stand-in for the UnionPay SDK's pay call, which can't be had: the payment never starts
 * (answers -1, as the SDK does when its pay plugin is missing).
 */
package unnamed;

import android.app.Activity;

public final class PayQueryHelper {

	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		return -1;
	}
}
