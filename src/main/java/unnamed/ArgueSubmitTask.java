/*
 * Sends a dispute message for the screen's orders on a worker thread, then either closes the
 * screen or shows the server's failure text. It reads the order ids and the typed message from the
 * activity held by ArgueSubmitListener. The progress dialog that listener opened is closed on each
 * path.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable {

	private ArgueSubmitListener owner;
	
	ArgueSubmitTask(ArgueSubmitListener listener){
		owner = listener;
	}
	
	@Override
	public final void run() {
    	try{
    		final WeShopArgueActivity activity = owner.activity;
    		// tidParams is appended after the question mark as it stands, so it must already be in
    		// query form; only the typed message is URL-encoded.
    		String tids = WeShopArgueActivity.getOrderInfo(owner.activity).tidParams;
    		String msg = WeShopArgueActivity.getMessageInput(owner.activity).getText().toString();
	    	String URL = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderArgue." + ServerConfig.pageExtension + "?" + tids
	    			+ "&msg=" + URLEncoder.encode(msg) + ServerConfig.getCommonParams(activity);
	    	// Only the StatusInfo object of the reply is kept, and AppConfig supplies its success
	    	// flag and message.
	    	final AppConfig ar = new AppConfig(HttpClient.request(activity, URL, 0, true, false).getObject("StatusInfo"));
	    	WeShopArgueActivity.getProgressDialog(owner.activity).dismiss();
	    	if (!ar.success) {
	    		// a toast can only be shown from the UI thread
	    		activity.runOnUiThread(new Runnable() {
	    			@Override
	    			public void run() {
	    				Toast.makeText(activity, ar.message, Toast.LENGTH_SHORT).show();
	    			}
	    		});
	    	}
	    	else {
	    		// On success the screen returns result code 60235 to its caller before it closes.
	    		owner.activity.setResult(60235);
	    		owner.activity.finish();
	    	}
    	}
    	catch (Exception e){
    		// On exception the error is logged, the progress closed and the network message shown.
    		e.printStackTrace();
    		WeShopArgueActivity.getProgressDialog(owner.activity).dismiss();
    		ActionLauncher.showMessage(owner.activity, owner.activity.getString(R.string.network_not_good), null);
    	}
	}

}
