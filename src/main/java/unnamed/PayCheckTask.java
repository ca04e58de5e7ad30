/*
 * Asks the server on a worker thread whether the current order payment went through. It then posts
 * a result runnable to the pay activity's handler, so dialog and screen changes run on that
 * handler's thread. A failed check, an unpaid order and a network error each lead to a different
 * runnable.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.WeShopPayActivity;

final class PayCheckTask implements Runnable {

	final PayCheckClickListener owner;
	final DialogInterface dialog;
	
	PayCheckTask(PayCheckClickListener owner, DialogInterface dialog){
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public final void run() {
		try{
			final WeShopPayActivity activity = owner.activity;
			long TID =  WeShopPayActivity.getOrderId(owner.activity);
			String TIDs = WeShopPayActivity.getOrderIds(owner.activity);
			// TIDs is appended without encoding, so it must already be valid inside a query
			// string.
			String URL = ServerConfig.getServerUrl(activity,  "") + "/weshop/order/WsOrderPayCheck." + ServerConfig.pageExtension + "?TID=" + TID + "&TIDs=" + TIDs + ServerConfig.getCommonParams(activity);
	    	PayCheckResult pi = new PayCheckResult(HttpClient.request(activity, URL, 0, true, false));
	    	// A success status alone is not enough; the order must also be reported as paid.
	    	if (!pi.status.success || !pi.paid) {
	    		WeShopPayActivity.getHandler(owner.activity).post(new PayCheckFailedRunnable(this));
	    	}
	    	else {
	    		WeShopPayActivity.getHandler(owner.activity).post(new PaySuccessRunnable(this));
	    	}
		}
		catch (Exception e){
			// On exception the error is logged and the network message shown.
			e.printStackTrace();
			WeShopPayActivity.getHandler(owner.activity).post(new Runnable() {
				public final void run() {
					Toast.makeText(owner.activity, R.string.network_not_good, Toast.LENGTH_LONG).show();
				}
			});
		}
	}

}
