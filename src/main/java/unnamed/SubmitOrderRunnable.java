package unnamed;

import android.content.Intent;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.WeShopPayActivity;
import cn.zhui.client3171282.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

/**
 * Submits the order off the UI thread; the listener showed dialog e before starting it.
 */
final class SubmitOrderRunnable implements Runnable{
	final SubmitOrderClickListener submitListener;
	SubmitOrderRunnable(SubmitOrderClickListener submitListener) {
		this.submitListener = submitListener;
	}
	@Override
	public final void run() {
		try {
			if (!WeShopOrderSubmitView.f(this.submitListener.orderView).getText().equals("")) {
				WeShopOrderSubmitView.a(this.submitListener.orderView, WeShopOrderSubmitView.f(this.submitListener.orderView).getText().toString());
			}

			// A value of -1 means no couponId parameter is appended.
			if (WeShopOrderSubmitView.g(this.submitListener.orderView) != -1) {
				WeShopOrderSubmitView.a(this.submitListener.orderView, (Object)("&couponId=" + WeShopOrderSubmitView.g(this.submitListener.orderView)));
			}

			BaseActivity activity = WeShopOrderSubmitView.getHostActivity(this.submitListener.orderView);
			int buyCount = WeShopOrderSubmitView.getOrderParams(this.submitListener.orderView).quantity;
			long itemId = WeShopOrderSubmitView.getOrderParams(this.submitListener.orderView).a;
			long skuId = WeShopOrderSubmitView.getOrderParams(this.submitListener.orderView).b;
			String buyComment = WeShopOrderSubmitView.i(this.submitListener.orderView);
			long receiverId = WeShopOrderSubmitView.j(this.submitListener.orderView);
			String orderIdentity = WeShopOrderSubmitView.getOrderData(this.submitListener.orderView).h;
			String deliver = WeShopOrderSubmitView.k(this.submitListener.orderView);
			// Only BuyComment passes through URLEncoder here.
			String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderSubmit." + ServerConfig.pageExtension + "?BuyCount=" + buyCount + "&ItemId=" + itemId + "&SkuId=" + skuId + "&BuyComment=" + URLEncoder.encode(buyComment) + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + "&deliver=" + deliver + ServerConfig.getCommonParams(activity);
			SubmitOrderResult result = new SubmitOrderResult(HttpClient.request(activity, url, 0, true, false));
			// Dismissed before branching, so success and failure both close it; the catch closes
			// it as well.
			WeShopOrderSubmitView.e(this.submitListener.orderView).dismiss();
			Intent intent;
			ActionItem actionItem;
			if (result.b.success) {
				// result.c selects the pay screen; otherwise BaseActivity opens with ActionItem
				// type 200003 and buyok set.
				if (result.c) {
					intent = new Intent(WeShopOrderSubmitView.getHostActivity(this.submitListener.orderView), WeShopPayActivity.class);
					// Needs at least one entry in f; an empty list throws and lands in the catch.
					intent.putExtra("toUID", ((OrderEntry)WeShopOrderSubmitView.getOrderData(this.submitListener.orderView).f.get(0)).c);
					intent.putExtra("TID", result.a);
					intent.putExtra("PayTypeList", result.d);
					WeShopOrderSubmitView.getHostActivity(this.submitListener.orderView).startActivityForResult(intent, 60234);
				} else {
					intent = new Intent(WeShopOrderSubmitView.getHostActivity(this.submitListener.orderView), BaseActivity.class);
					actionItem = new ActionItem();
					actionItem.actionType = 200003;
					intent.putExtra("buyok", true);
					// This branch takes toUID from entry field b, the pay branch from c.
					intent.putExtra("toUID", ((OrderEntry)WeShopOrderSubmitView.getOrderData(this.submitListener.orderView).f.get(0)).b);
					intent.putExtra("ActionItem", actionItem);
					WeShopOrderSubmitView.getHostActivity(this.submitListener.orderView).startActivityForResult(intent, 60234);
				}
			} else {
				// Posted through l so the error message is shown on the UI thread.
				WeShopOrderSubmitView.l(this.submitListener.orderView).post(new ShowSubmitErrorRunnable(this, result));
			}
		} catch (Exception e) {
			WeShopOrderSubmitView.e(this.submitListener.orderView).dismiss();
			e.printStackTrace();
		}
	}
}
