/*
 * Part of the shop server stand-in: paying for an order (its pay data by pay type, the pay
 * check), the web pay page, the generic pay request, and the card pay plugin's file.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class PayEndpoints {

	static void register(ShopServer server) {
		server.on("/weshop/order/WsOrderPay.json", request -> payData(server, request.intParam("PayType", 0), request.order("TID")));
		server.on("/weshop/order/WsOrderPayCheck.json", request -> {
			JSONObject order = request.order("TID");
			if (order == null)
				return ShopServer.fail("No such order.");
			String state = order.getString("State");
			return ShopServer.ok().put("Paid", !state.equals("unpaid") && !state.equals("cancelled"));
		});
		server.on("/pay/PayGet.json", request -> payData(server, request.intParam("PayType", 0), request.order("SourceID")));
		server.page("/pay/web", request -> {
			JSONArray orders = server.data.getJSONArray("orders");
			for (int i = 0; i < orders.length(); i++) {
				JSONObject order = orders.getJSONObject(i);
				if (order.optString("TID").equals(request.param("TID")))
					return "<h1>Order " + request.param("TID") + "</h1><p>" + (order.getString("State").equals("unpaid")
							? String.format("To pay: %.2f", AfterEndpoints.total(order)) : "Nothing to pay.") + "</p>";
			}
			return "<p>No such order.</p>";
		});
		server.on("/umspaysh/upload/QMJF.apk", request -> server.data.getJSONObject("pay").getJSONObject("Plugin"));
	}

	/** The data that the pay type's SDK or page takes, for what the user's unpaid order costs. */
	private static JSONObject payData(ShopServer server, int type, JSONObject order) throws Exception {
		if (order == null)
			return ShopServer.fail("No such order.");
		if (!order.getString("State").equals("unpaid"))
			return ShopServer.fail("This order can't be paid.");
		JSONObject pay = server.data.getJSONObject("pay");
		String id = order.optString("TID");
		String amount = AfterEndpoints.money(AfterEndpoints.total(order));
		JSONObject answer = ShopServer.ok().put("VerifyKey", pay.getString("VerifyKey"));
		switch (type) {
		case 1:
			return answer.put("PayData", "partner=\"" + pay.getString("Partner") + "\"&out_trade_no=\"" + id
					+ "\"&total_fee=\"" + amount + "\"");
		case 2:
			return answer.put("PayData", "TN" + id);
		case 3:
		case 4:
			return answer.put("PayData", "/pay/web?TID=" + id + "&PayType=" + type + "&Amount=" + amount);
		case 5:
			if (pay.getString("UmsMerchant").isEmpty())
				return answer;
			return answer.put("PayData", pay.getString("UmsMerchant") + "|" + id + "|" + order.optString("UmsTicket")
					+ "|" + amount);
		default:
			return ShopServer.fail("Pay type not supported.");
		}
	}
}
