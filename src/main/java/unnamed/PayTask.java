package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3171282.PaylistActivity;
import cn.zhui.client3171282.R;

/** Asynchronous task for pay request. 异步支付请求
 * 
 */
public final class PayTask extends AsyncTask<Object, Object, Object> {
	/**支付Activity*/
	final PaylistActivity activity;
	/**支付参数*/
	private ActionItem payInfo;
	/**Context 上下文*/
	private Context context;
	/**支付方式*/
	private int payType;

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected final Object doInBackground(Object[] params) {
		//send request in background
		//后台发送支付请求
		return requestPayment();
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(Result)
	 */
	@Override
	protected final void onPostExecute(Object result) {
		// Comes from requestPayment, which returns false on any failure, so nothing below runs
		// then.
		Boolean canBeProcessed = (Boolean) result;
		if (canBeProcessed) { //if request return OK
			try {
				// Only pay types 1 and 2 do anything. Any other type leaves the UI unchanged. An
				// exception from either path shows the not-supported toast.
				switch (payType) { //do different jobs according to type
				case 1: //alipay 支付宝
					// When the SDK call is accepted, the plain progress is replaced by a waiting
					// dialog kept on the activity. The activity's handler is passed along for the
					// outcome.
					if (new PayProcessor().startPay(PaylistActivity.getPayResponse(activity).payData, PaylistActivity.getHandler(activity), 1, activity)) { //call alipay SDK
						//hide progress indicator
						activity.hideProgress();
						//display dialog 用对话框显示
						PaylistActivity.setProgressDialog(activity, ApiClient.showProgress(activity, null, activity.getString(R.string.paylist_result_waitforalpay), false));
					}
					break;
				case 2: //unionpay 银联
					//hide progress indicator
					activity.hideProgress();
					//call UnionPay SDK 调用银联在线支付SDK
					String orderID = PaylistActivity.getPayResponse(activity).payData;
					// A non-zero return from startPay means the payment could not start. The user
					// then gets a dialog with OK and cancel buttons.
					if (PayQueryHelper.startPay(activity, null, null, orderID, "00") != 0) { //if UnionPay payment could not start 如果银联支付无法启动
						//show prompt 提示
						AlertDialog.Builder alert = new AlertDialog.Builder(activity);
						alert.setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.app_alert)
						.setMessage(R.string.paylist_error_unionpay).setPositiveButton(R.string.okay_msg, new PayDialogPositiveListener(this))
						.setNegativeButton(R.string.cancel_msg, new PayDialogNegativeListener(this));
						AlertDialog dialog = alert.create();
						dialog.show();
					}
					break;
				}
			} catch (Exception ex) { //if exception occurs
				//对外提示
				Toast.makeText(activity, R.string.paylist_result_notsupported, Toast.LENGTH_SHORT).show();
			}
		}
		super.onPostExecute(canBeProcessed);
	}

	/** Constructor
	 * 构造函数
	 * @param a PaylistActivity instance
	 * @param payInfo ActionItem instance
	 * @param context Context instance
	 * @param payType Type #1 for alipay; 2 for unionpay
	*/
	public PayTask(PaylistActivity a, ActionItem payInfo, Context context, int payType) {
		super();
		activity = a;
		this.payInfo = payInfo;
		this.context = context;
		this.payType = payType;
	}

	/** Send payment request
	 * 发送支付请求
	 * @return Return result
	 * */
	private Boolean requestPayment() {
		try {
			// ZID is zid with zidSuffix appended directly.
			String url = ServerConfig.getServerUrl(context, payInfo.serverUrl) + "/pay/PayGet." + ServerConfig.pageExtension + "?ActionID=" + payInfo.actionId + 
					"&SourceID=" + payInfo.sourceId + "&ZID=" + payInfo.zid + payInfo.zidSuffix + "&PayType=" + payType + "&UIControl=" + payInfo.uiControl + ServerConfig.getCommonParams(context);
			// Caching is on only when cacheTime is zero or more. The response is stored on the
			// activity before success is read, so onPostExecute can use its payData.
			PaylistActivity.setPayResponse(activity, new PayResponse(HttpClient.request(context, url, payInfo.cacheTime, payInfo.cacheTime >= 0, false)));
			return PaylistActivity.getPayResponse(activity).status.success;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, network or parse, becomes false, so onPostExecute does nothing.
			return false;
		}
	}
}
