/*
 * Sends the order on a worker thread. It reads the comment, coupon id, quantity, item, sku,
 * receiver, order identity and deliver string from the order view, builds the WsOrderSubmit URL
 * and requests it. On success it opens either the pay screen or the purchase-done page; a server
 * failure is posted to the UI thread as a message. Both screens start with request code 60234.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.WeShopPayActivity;
import cn.zhui.client3171282.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

/**
 * Submits the order off the UI thread; the listener showed the loading dialog before starting it.
 */
final class SubmitOrderRunnable implements Runnable{
	/**
	 * Gives access to the order view whose state is read and updated during the submit.
	 */
	final SubmitOrderClickListener submitListener;
	SubmitOrderRunnable(SubmitOrderClickListener submitListener) {
		this.submitListener = submitListener;
	}
	@Override
	public final void run() {
		try {
			if (!WeShopOrderSubmitView.getCommentEdit(this.submitListener.orderView).getText().equals("")) {
				// The edited comment is stored before the URL is built, because the URL reads it
				// back through getBuyComment.
				WeShopOrderSubmitView.setBuyComment(this.submitListener.orderView, WeShopOrderSubmitView.getCommentEdit(this.submitListener.orderView).getText().toString());
			}

			if (WeShopOrderSubmitView.getCouponId(this.submitListener.orderView) != -1) {
				// The coupon is carried inside the deliver string, which is read again at
				// getDeliver below.
				WeShopOrderSubmitView.appendToDeliver(this.submitListener.orderView, "&couponId=" + WeShopOrderSubmitView.getCouponId(this.submitListener.orderView));
			}

			BaseActivity activity = WeShopOrderSubmitView.getHostActivity(this.submitListener.orderView);
			int buyCount = WeShopOrderSubmitView.getOrderParams(this.submitListener.orderView).quantity;
			long itemId = WeShopOrderSubmitView.getOrderParams(this.submitListener.orderView).itemId;
			long skuId = WeShopOrderSubmitView.getOrderParams(this.submitListener.orderView).skuId;
			String buyComment = WeShopOrderSubmitView.getBuyComment(this.submitListener.orderView);
			long receiverId = WeShopOrderSubmitView.getReceiverId(this.submitListener.orderView);
			String orderIdentity = WeShopOrderSubmitView.getOrderData(this.submitListener.orderView).orderIdentity;
			String deliver = WeShopOrderSubmitView.getDeliver(this.submitListener.orderView);
			// Only buyComment goes through URLEncoder; the other values are inserted as they are,
			// and the common params come last.
			String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderSubmit." + ServerConfig.pageExtension + "?BuyCount=" + buyCount + "&ItemId=" + itemId + "&SkuId=" + skuId + "&BuyComment=" + URLEncoder.encode(buyComment) + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + "&deliver=" + deliver + ServerConfig.getCommonParams(activity);
			SubmitOrderResult result = new SubmitOrderResult(HttpClient.request(activity, url, 0, true, false));
			// Dismissed before the branches, so the dialog is closed on success and on server
			// failure; the catch covers exceptions.
			WeShopOrderSubmitView.getLoadingDialog(this.submitListener.orderView).dismiss();
			Intent intent;
			ActionItem actionItem;
			if (result.status.success) {
				// result.needPay selects the pay screen; otherwise BaseActivity opens with ActionItem
				// type 200003 and buyok set.
				if (result.needPay) {
					intent = new Intent(WeShopOrderSubmitView.getHostActivity(this.submitListener.orderView), WeShopPayActivity.class);
					// Needs at least one entry in entries; an empty list throws and lands in the catch.
					intent.putExtra("toUID", WeShopOrderSubmitView.getOrderData(this.submitListener.orderView).entries.get(0).payUid);
					intent.putExtra("TID", result.tid);
					intent.putExtra("PayTypeList", result.payTypes);
					// Request code 60234 is also used by the receiver screens.
					// ReceiverInfoResultListener acts on it only for result codes 10002 and 10003.
					WeShopOrderSubmitView.getHostActivity(this.submitListener.orderView).startActivityForResult(intent, 60234);
				} else {
					intent = new Intent(WeShopOrderSubmitView.getHostActivity(this.submitListener.orderView), BaseActivity.class);
					actionItem = new ActionItem();
					actionItem.actionType = 200003;
					intent.putExtra("buyok", true);
					// This branch takes toUID from entry field uid, the pay branch from payUid.
					intent.putExtra("toUID", WeShopOrderSubmitView.getOrderData(this.submitListener.orderView).entries.get(0).uid);
					intent.putExtra("ActionItem", actionItem);
					WeShopOrderSubmitView.getHostActivity(this.submitListener.orderView).startActivityForResult(intent, 60234);
				}
			} else {
				// Posted through getUiHandler so the error message is shown on the UI thread.
				WeShopOrderSubmitView.getUiHandler(this.submitListener.orderView).post(new ShowSubmitErrorRunnable(this, result));
			}
		} catch (Exception e) {
			// Reached when the request, parsing or an entries lookup throws. The loading dialog is
			// closed and no message is shown.
			WeShopOrderSubmitView.getLoadingDialog(this.submitListener.orderView).dismiss();
			e.printStackTrace();
		}
	}
}
