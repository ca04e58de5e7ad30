/*
 * Part of the shop server stand-in: the user's orders after they are placed (detail, actions by
 * state, logistics, review and finish, pictures, disputes, cancelling).
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class AfterEndpoints {

	static void register(ShopServer server) {
		server.on("/weshop/order/WsOrderList.json", request -> {
			if (request.user() == null)
				return ShopServer.fail("Please log in first");
			JSONArray orders = new JSONArray();
			JSONArray all = server.data.getJSONArray("orders");
			// the user-info view's filters: unpaid, to ship, shipped, to review
			String state = new JSONObject("{'3':'unpaid','4':'paid','5':'sent','8':'finished'}")
					.optString(request.param("FilterType"));
			for (int i = 0; i < all.length(); i++) {
				JSONObject order = all.getJSONObject(i);
				if (!request.owns(order) || !state.isEmpty() && !state.equals(order.getString("State")))
					continue;
				String tid = "Tid=" + order.getInt("TID");
				orders.put(new JSONObject().put("TidParams", tid).put("Title", "Order " + order.getInt("TID"))
						.put("State", stateText(order)).put("Amount", money(total(order)))
						.put("Action", new JSONObject().put("Type", 242).put("Title", "Order " + order.getInt("TID")).put("Param", tid)));
			}
			return ShopServer.ok().put("Orders",
					ShopServer.page(orders, request.intParam("CurrentPage", 1), request.intParam("PageSize", 20)));
		});
		server.on("/weshop/order/WsOrderDetail.json", request -> {
			JSONObject order = request.order("Tid");
			if (order == null)
				return ShopServer.fail("No such order");
			String tid = "Tid=" + order.getInt("TID");
			String state = order.getString("State");
			JSONArray items = new JSONArray();
			JSONArray products = order.getJSONArray("Items");
			int count = 0;
			double price = 0;
			for (int i = 0; i < products.length(); i++) {
				JSONObject product = products.getJSONObject(i);
				JSONArray actions = new JSONArray();
				if (state.equals("sent") || state.equals("finished"))
					actions.put(action(244, "Dispute", tid).put("NeedsConfirm", true));
				items.put(new JSONObject().put("Product", new JSONObject().put("ID", product.getInt("ID")))
						.put("ImageUrl", "/img/product-" + product.getInt("ID") + ".png").put("Badge", product.optString("Badge"))
						.put("Name", product.getString("Name")).put("Spec", product.optString("Spec"))
						.put("Price", product.getDouble("Price")).put("Count", product.getInt("Count"))
						.put("Action", action(502, product.getString("Name"), "ItemID=" + product.getInt("ID"))).put("Actions", actions));
				count += product.getInt("Count");
				price += product.getDouble("Price") * product.getInt("Count");
			}
			items.put(new JSONObject());
			JSONArray actions = new JSONArray();
			if (state.equals("unpaid"))
				actions.put(action(247, "Cancel order", tid + "&Op=cancel"));
			if (state.equals("sent")) {
				actions.put(action(245, "Logistics", tid));
				actions.put(action(246, "Confirm receipt", tid).put("NeedsConfirm", true));
			}
			if (state.equals("finished") && !order.has("Comments"))
				actions.put(action(246, "Review", tid).put("CommentMode", true));
			return ShopServer.ok().put("Items", items).put("Actions", actions)
					.put("Summary", new JSONObject().put("ItemCount", "Items: " + count)
							.put("ProductPrice", "Products: " + money(price)).put("Fare", "Fare: " + money(order.getDouble("Fare"))))
					.put("Footer", new JSONObject().put("Status", stateText(order)).put("Amount", "Total: " + money(total(order))));
		});
		server.on("/weshop/order/WsOrderShipments.json", request -> {
			JSONObject order = request.order("Tid");
			if (order == null)
				return ShopServer.fail("No such order");
			JSONArray shipments = new JSONArray();
			JSONArray all = order.optJSONArray("Shipments");
			for (int i = 0; all != null && i < all.length(); i++)
				shipments.put(action(0, all.getJSONObject(i).getString("Title"),
						"Tid=" + order.getInt("TID") + "&ShipmentID=" + all.getJSONObject(i).getInt("ID")));
			return ShopServer.ok().put("Shipments", shipments);
		});
		server.on("/weshop/order/WsOrderLogistics.json", request -> {
			JSONObject order = request.order("Tid");
			JSONArray all = order == null ? null : order.optJSONArray("Shipments");
			for (int i = 0; all != null && i < all.length(); i++) {
				if (all.getJSONObject(i).getInt("ID") != request.intParam("ShipmentID", 0))
					continue;
				List<JSONObject> entries = new ArrayList<>();
				JSONArray seeded = all.getJSONObject(i).getJSONArray("Entries");
				for (int j = 0; j < seeded.length(); j++)
					entries.add(seeded.getJSONObject(j));
				entries.sort((a, b) -> a.optInt("MinutesAgo") - b.optInt("MinutesAgo"));
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				JSONArray answer = new JSONArray();
				for (JSONObject entry : entries)
					answer.put(new JSONObject().put("Text", entry.getString("Text")).put("Date",
							format.format(new Date(System.currentTimeMillis() - entry.getInt("MinutesAgo") * 60000L))));
				return ShopServer.ok().put("Entries", answer);
			}
			return ShopServer.fail("No such shipment");
		});
		server.on("/weshop/order/WsOrderFinish.json", request -> {
			JSONObject order = request.order("Tid");
			if (order == null)
				return ShopServer.fail("No such order");
			if (!order.getString("State").equals("sent"))
				return ShopServer.fail("This order can't be finished");
			order.put("State", "finished").put("Review",
					new JSONObject().put("Text", request.param("msg")).put("PicIds", request.param("PicIds")));
			return ShopServer.ok();
		});
		server.on("/weshop/order/WsPicUpload.json", request -> {
			if (request.user() == null)
				return ShopServer.fail("Please log in first");
			if (request.body.length == 0)
				return ShopServer.fail("No picture was sent");
			JSONArray pics = server.data.optJSONArray("pics");
			if (pics == null)
				server.data.put("pics", pics = new JSONArray());
			int id = 9001 + pics.length();
			pics.put(new JSONObject().put("PicID", id).put("Size", request.body.length));
			return ShopServer.ok().put("Pics",
					new JSONArray().put(new JSONObject().put("PicID", id).put("Url", "/img/pic-" + id + ".png")));
		});
		server.on("/weshop/order/WsOrderArgue.json", request -> {
			JSONObject order = request.order("Tid");
			if (order == null)
				return ShopServer.fail("No such order");
			if (request.param("msg").trim().isEmpty())
				return ShopServer.fail("Please say what went wrong");
			String state = order.getString("State");
			if (!state.equals("sent") && !state.equals("finished"))
				return ShopServer.fail("This order can't be disputed");
			order.put("State", "disputed").put("Dispute", request.param("msg"));
			return ShopServer.ok();
		});
		server.on("/weshop/order/WsOrderOperate.json", request -> {
			JSONObject order = request.order("Tid");
			if (order == null)
				return ShopServer.fail("No such order");
			if (!request.param("Op").equals("cancel") || !order.getString("State").equals("unpaid"))
				return ShopServer.fail("This order can't be cancelled");
			order.put("State", "cancelled");
			return ShopServer.ok();
		});
	}

	private static JSONObject action(int type, String title, String param) throws Exception {
		return new JSONObject().put("Type", type).put("Title", title).put("Param", param);
	}

	/** What the order costs: its items and fare, less its discount. */
	static double total(JSONObject order) throws Exception {
		double total = order.getDouble("Fare") - order.optDouble("Discount", 0);
		JSONArray items = order.getJSONArray("Items");
		for (int i = 0; i < items.length(); i++)
			total += items.getJSONObject(i).getDouble("Price") * items.getJSONObject(i).getInt("Count");
		return total;
	}

	static String money(double value) {
		return String.format("%.2f", value);
	}

	private static String stateText(JSONObject order) throws Exception {
		switch (order.getString("State")) {
		case "unpaid":
			return "Waiting for payment";
		case "paid":
			return "Paid";
		case "sent":
			return "Shipped";
		case "finished":
			return "Finished";
		case "cancelled":
			return "Cancelled";
		default:
			return "In dispute";
		}
	}

	/** A comment that names an order (Tid) is that order's review. */
	static JSONObject review(ShopServer.Request request) throws Exception {
		JSONObject order = request.order("Tid");
		if (order == null)
			return ShopServer.fail("No such order");
		if (!order.getString("State").equals("finished") || order.has("Comments"))
			return ShopServer.fail("This order can't be reviewed");
		if (request.param("Content").isEmpty())
			return ShopServer.fail("Please write something");
		order.put("Comments", new JSONArray().put(
				new JSONObject().put("Content", request.param("Content")).put("PicIDs", request.param("PicIDs"))));
		return ShopServer.ok();
	}
}
