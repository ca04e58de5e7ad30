/*
 * Handles payment results delivered as messages to the pay activity. A message whose what is 1
 * carries the result string, and its signature and status decide between showing an alert and
 * leaving for the result page. Other message codes go straight to the base Handler.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.WeShopPayActivity;

public final class PayResultHandler2 extends Handler {

	private WeShopPayActivity activity;
	
	public PayResultHandler2(WeShopPayActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		try{
		String msgCon = (String) msg.obj;
		int errCode;
		switch (msg.what) {
		case 1:
			this.activity.onPayResult();
			// check the result query
			try {
				String alipayResultStr = "resultStatus=";
				// Takes the braced status after resultStatus=; for example
				// resultStatus={1234};memo=x gives {1234}, the closing brace included.
				int alipayResult = msgCon.indexOf(alipayResultStr);
				alipayResultStr = msgCon.substring(alipayResult + alipayResultStr.length(), 
				msgCon.indexOf("}", alipayResult + alipayResultStr.length()) + 1);
				PayResultParser parser = new PayResultParser(msgCon);
				errCode = parser.checkSign(WeShopPayActivity.getPayResponse(this.activity).verifyKey);
				// A checkSign result of 1 shows the invalid signature alert and stops here.
				if (errCode == 1){
					ApiClient.showAlert(this.activity, this.activity.getString(R.string.alert_title),
						this.activity.getResources().getString(R.string.alpay_invalid_sign_title), android.R.drawable.ic_dialog_alert);
				}						
				else if (!alipayResultStr.equals("{9000}")) {
					// The braces are stripped to form a string resource name, so {1234} looks up
					// alpay_error_1234.
					String errorKey = "alpay_error_" + alipayResultStr.substring(1, alipayResultStr.length() - 1);
					int errStrId = this.activity.getResources().getIdentifier
							(errorKey, "string", this.activity.getPackageName());
					ApiClient.showAlert(this.activity, this.activity.getString(R.string.alert_title),
							this.activity.getString(errStrId), R.drawable.pay_alipay_error);	
				} else {
					// A caller that used request code 60235 gets that code back; any other caller
					// gets 1.
					if (WeShopPayActivity.getRequestCode(this.activity) != 60235)
						activity.setResult(1);
					else {
						activity.setResult(60235);
					}
				    activity.finish();
					Intent intent = new Intent(activity.getBaseContext(), BaseActivity.class);			
					ActionItem actionItem = new ActionItem();
					actionItem.actionType = 200003;
					
					intent.putExtra("buyok", true);
					intent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
					intent.putExtra("ActionItem", actionItem);
					activity.startActivityForResult(intent, 60234);
				}
			} catch (Exception e) {
				// Any parse or lookup failure shows the raw result string instead.
				e.printStackTrace();
				ApiClient.showAlert(this.activity, this.activity.getString(R.string.alert_title),
						msgCon, R.drawable.pay_alipay_error);
			}

			break;
		}
		super.handleMessage(msg);
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

}
