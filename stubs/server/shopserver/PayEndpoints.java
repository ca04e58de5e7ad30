/*
 * Part of the shop server stand-in: paying for an order (its pay data by pay type, the pay
 * check), the generic pay request, and the card pay plugin's file.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class PayEndpoints {

	static void register(ShopServer server) {
		server.on("/weshop/order/WsOrderPay.json", request -> {
			JSONObject order = find(server.data.getJSONArray("payOrders"), "TID", request.param("TID"));
			if (order == null)
				return ShopServer.fail("No such order.");
			if (order.optBoolean("Paid"))
				return ShopServer.fail("The order is paid.");
			return payData(server, request.intParam("PayType", 0), order);
		});
		server.on("/weshop/order/WsOrderPayCheck.json", request -> {
			JSONObject order = find(server.data.getJSONArray("payOrders"), "TID", request.param("TID"));
			if (order == null)
				return ShopServer.fail("No such order.");
			return ShopServer.ok().put("Paid", order.optBoolean("Paid"));
		});
		server.on("/pay/PayGet.json", request -> {
			JSONObject bill = find(server.data.getJSONArray("payBills"), "SourceID", request.param("SourceID"));
			if (bill == null)
				return ShopServer.fail("Nothing to pay.");
			if (bill.optBoolean("Paid"))
				return ShopServer.fail("It is paid.");
			return payData(server, request.intParam("PayType", 0), bill);
		});
		server.on("/umspaysh/upload/QMJF.apk", request -> server.data.getJSONObject("pay").getJSONObject("Plugin"));
	}

	static JSONObject find(JSONArray list, String key, String value) throws Exception {
		for (int i = 0; i < list.length(); i++) {
			if (list.getJSONObject(i).optString(key).equals(value))
				return list.getJSONObject(i);
		}
		return null;
	}

	/** The data that the pay type's SDK or page takes, for what the order's items cost. */
	static JSONObject payData(ShopServer server, int type, JSONObject order) throws Exception {
		JSONObject pay = server.data.getJSONObject("pay");
		String id = order.has("TID") ? order.optString("TID") : order.optString("SourceID");
		double total = 0;
		JSONArray items = order.getJSONArray("Items");
		for (int i = 0; i < items.length(); i++)
			total += items.getJSONObject(i).getDouble("Price") * items.getJSONObject(i).getInt("Count");
		String amount = String.format("%.2f", total);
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
