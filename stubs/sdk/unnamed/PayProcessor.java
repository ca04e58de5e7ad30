/*
 * Stand-in for the Alipay secure-pay SDK, which can't be had: it takes no payment and answers, as
 * the SDK does when the user backs out, with a cancelled result (resultStatus 6001).
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class PayProcessor {

	public boolean startPay(String orderInfo, Handler handler, int what, Activity activity) {
		handler.obtainMessage(what, "resultStatus={6001};memo={};result={}").sendToTarget();
		return true;
	}
}
