package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3171282.PaylistActivity;
import cn.zhui.client3171282.R;

/** Handler for pay result.
 * 支付宝支付结果处理
 * 
 */
public final class PayResultHandler extends Handler {
	/**支付Activity*/
	private PaylistActivity activity;
	
	/** Constructor
	 * 构造函数
	 * @param a PaylistActivity instance
	 * */
	public PayResultHandler(PaylistActivity a) {
		activity = a;
	}
	
	/* (non-Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public final void handleMessage(Message msg) {
		try {
			String strRet = (String) msg.obj; //alpay response message
			// Only what == 1 is handled. Other messages reach the base handler untouched.
			switch (msg.what) { //parse response
			case 1: //alipay action
				//hide progress indicator
				activity.hideProgress();
				//截取resultStatus的值
				try {
					// Example: for "...resultStatus={9000};..." status is "{9000}", braces kept,
					// because the substring ends one past the closing brace.
					int pos = strRet.indexOf("resultStatus=");
					int pos2 = strRet.indexOf("}", pos + "resultStatus=".length());
					String status = strRet.substring(pos + "resultStatus=".length(), pos2 + 1);
					//check signature and judge status code
					//校验签名并判断返回结果
					if (new PayResultParser(strRet).checkSign(PaylistActivity.getPayResponse(activity).verifyKey) == 1) {
						//signature check failure 签名校验失败
						ApiClient.showAlert(activity, activity.getString(R.string.app_alert),
								activity.getResources().getString(R.string.alpay_invalid_sign_title),
								android.R.drawable.ic_dialog_alert);
					} else if (status.equals("{9000}")) {
						//pay OK 支付成功
						activity.setResult(activity.actionItem.uiControl);
						// Success returns actionItem.uiControl as the result code, as the dialog
						// dismiss listener does.
						activity.finish();
					} else { //get error code
						//failed 支付失败
						ApiClient.showAlert(activity, activity.getString(R.string.app_alert),
								activity.getString(activity.getResources().getIdentifier("alpay_error_" + status.substring(1, status.length() - 1), "string", activity.getPackageName())),
								R.drawable.pay_alipay_error);
					}
				} catch (Exception e) { //if response cannot be parsed, show it as is
					// Reached when the key or closing brace is missing, or when no alpay_error_
					// string exists for the code (getIdentifier gives 0 and getString throws). The
					// raw response is then shown.
					e.printStackTrace();
					ApiClient.showAlert(activity, activity.getString(R.string.app_alert), strRet, R.drawable.pay_alipay_error);
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
