/*
 * Asks the server to pay one or more orders with a chosen pay type, then on the UI thread hands
 * the returned payData to the matching payment path. doInBackground stores the parsed PayResponse
 * on the activity and returns true only on a success status. onPostExecute reads that stored
 * response back, so both steps rely on the same activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

// 支付任务
	public final class OrderPayTask extends AsyncTask {

		private long tid;
		private String tids;
		private Context context;
		private int payType;

		public OrderPayTask(WeShopPayActivity activity, String ids, long tid, Context context,
				int payType) {
			super();
			this.activity = activity;
			this.tid = tid;
			this.tids = ids;
			this.context = context;
			this.payType = payType;
		}

		//执行支付任务
		private Boolean requestPay() {
			try {
				Context context = this.context;
				// The request URL is the server base and the WsOrderPay page, followed by TID,
				// TIDs, PayType and the common parameters as query text.
				String httpStr = ServerConfig.getServerUrl(context, "") + "/weshop/order/WsOrderPay." + ServerConfig.pageExtension;
				httpStr += "?TID=" + tid + "&TIDs=" + tids + "&PayType=" + payType + ServerConfig.getCommonParams(context);

				PayResponse response = new PayResponse(HttpClient.request(context, httpStr, 0, true, false));
				WeShopPayActivity.setPayResponse(activity, response);

				if (WeShopPayActivity.getPayResponse(activity).status.success) {
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return false;
		}

		@Override
		protected final Object doInBackground(Object[] arg0) {
			return requestPay();
		}

		//处理支付成功事件
		@Override
		protected final void onPostExecute(Object arg0) {
			Boolean rtn = (Boolean) arg0;

			if (rtn) {
				try {
					ActionItem action = new ActionItem();
					switch (this.payType) {
					// Type 1: if PayProcessor accepts the pay data, the current loading dialog is
					// swapped for a fresh loadingInfo dialog.
					case 1:
						PayProcessor payProcessor = new PayProcessor();
						if (payProcessor.startPay(WeShopPayActivity.getPayResponse(activity).payData, WeShopPayActivity.getHandler(activity), 1, activity)) {
							activity.dismissLoadingDialog();
							WeShopPayActivity.setLoadingDialog(activity, ApiClient.showProgress(activity, null, activity.getString(R.string.loadingInfo), false));
						}
						break;
					case 2:
						{
							activity.dismissLoadingDialog();
							String payInfo = WeShopPayActivity.getPayResponse(activity).payData;
							int rtnCode = PayQueryHelper.startPay(activity, null, null, payInfo, "00");

							// A nonzero return from PayQueryHelper opens a yes/no dialog whose
							// buttons go to the confirm and cancel listeners.
							if (rtnCode != 0) {
								AlertDialog.Builder builder = new AlertDialog.Builder(activity);
								builder.setIcon(R.drawable.mobilepay)
										.setTitle(R.string.pleaseWait)//提示
										.setMessage(R.string.recoverPayLogMsg)//信息
										.setPositiveButton(R.string.yes, new OrderPayConfirmListener(this))
										.setNegativeButton(R.string.no, new OrderPayCancelListener(this));
								builder.create().show();
							}
							break;
						}
					// Types 3 and 4 run identical code: payData becomes the data of a type-10
					// action, the activity is marked as paying, and the action is launched.
					case 3:
						activity.dismissLoadingDialog();
						action.actionType = 10;
						action.data = WeShopPayActivity.getPayResponse(activity).payData;
						WeShopPayActivity.setPayStarted(activity, true);
						ActionLauncher.launch(context, action, null);
						break;
					case 4:
						activity.dismissLoadingDialog();
						action.actionType = 10;
						action.data = WeShopPayActivity.getPayResponse(activity).payData;
						WeShopPayActivity.setPayStarted(activity, true);
						ActionLauncher.launch(context, action, null);
						break;
					case 5:
						activity.dismissLoadingDialog();
						if (WeShopPayActivity.getPayResponse(activity).payData != null) {
							String payStr = WeShopPayActivity.getPayResponse(activity).payData;
							// payData is split on the bar character and the third field is the
							// ticket, so "a|b|T1" gives "T1". "a|b|" yields only two fields
							// because split drops trailing empty strings, so the index throws and
							// the outer catch shows errorGotoPayActivity.
							String[] retstr = payStr.split("\\|");
							String textTicket = retstr[2];
							if (!textTicket.equals("") && textTicket != null) {
								Intent intent = new Intent(activity, Initialize.class);
								intent.putExtra("xml", WeShopPayActivity.getPayResponse(activity).payData);
								intent.putExtra("istest", "0");
								activity.startActivityForResult(intent, 0);
							} else {
								Toast.makeText(activity, activity.getResources().getString(R.string.plugin_pay_charge_null), Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(activity, activity.getResources().getString(R.string.errorOrderPay), Toast.LENGTH_LONG).show();
						}
						break;
					default:
						break;
					}
				} catch (Exception e) {
					Toast.makeText(activity, R.string.errorGotoPayActivity, Toast.LENGTH_SHORT).show();
				}
			} else {
				activity.dismissLoadingDialog();
				Toast.makeText(activity, R.string.errorOrderPay, Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(rtn);
		}
		final WeShopPayActivity activity;
	}
