/*
 * Starts a background payment check when a dialog button is pressed. It keeps the pay activity and
 * a code that PaySuccessRunnable later forwards as the ResultCode extra.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3171282.WeShopPayActivity;

public final class PayCheckClickListener implements DialogInterface.OnClickListener {

	final WeShopPayActivity activity;
	final int code;
	
	public PayCheckClickListener(WeShopPayActivity activity, int code){
		this.activity = activity;
		this.code = code;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Check the result from the server
		Thread t = new Thread(new PayCheckTask(this, dialog));
		t.start();
	}

}
