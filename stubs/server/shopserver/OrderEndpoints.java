/*
 * Part of the shop server stand-in: pricing and submitting an order, the user's receiver
 * addresses and the regions.
 */
package shopserver;

import static shopserver.ShopItemEndpoints.find;

import org.json.JSONArray;
import org.json.JSONObject;

final class OrderEndpoints {

	static void register(ShopServer server) {
		server.on("/weshop/order/WsOrderConfirm.json", request -> {
			if (request.user() == null)
				return ShopServer.fail("Please log in");
			JSONObject item = find(items(server), "ItemID", request.intParam("ItemID", 0));
			if (item == null)
				return ShopServer.fail("No such item");
			JSONObject sku = find(item.getJSONArray("Skus"), "SkuID", request.intParam("SkuID", 0));
			JSONArray receivers = receivers(server, request);
			JSONObject receiver = null;
			for (int i = 0; i < receivers.length(); i++)
				if (receiver == null || receivers.getJSONObject(i).optBoolean("IsDefault"))
					receiver = receivers.getJSONObject(i);
			JSONObject promotion = server.data.getJSONObject("promotion");
			JSONObject answer = price(server, item, request.intParam("BuyCount", 1), receiver)
					.put("Title", item.getString("Title")).put("Price", item.getString("Price"))
					.put("Stock", sku == null ? 0 : sku.getInt("Stock")).put("Currency", "$")
					.put("Deliver", item.getString("Deliver")).put("HasReceiver", receivers.length() > 0)
					.put("Coupons", coupons(server, request)).put("OrderIdentity", "OI-" + System.nanoTime())
					.put("Entries", new JSONArray().put(new JSONObject().put("UID", item.getString("UID"))
							.put("PayUID", item.getString("PayUID"))))
					.put("Options", new JSONArray().put(new JSONObject().put("Label", "Promotion")
							.put("Text", promotion.getString("Off") + " off orders of " + promotion.getString("Over") + " or more")));
			if (receiver != null)
				answer.put("Receiver", receiver);
			return answer.put("SubmitAction", item.opt("SubmitAction"));
		});
		server.on("/weshop/order/WsOrderPrice.json", request -> {
			JSONObject item = find(items(server), "ItemID", request.intParam("ItemId", 0));
			if (item == null)
				return ShopServer.fail("No such item");
			return price(server, item, request.intParam("BuyCount", 1),
					find(receivers(server, request), "ID", request.intParam("ReceiverId", 0)));
		});
		server.on("/weshop/order/WsOrderSubmit.json", request -> {
			if (request.user() == null)
				return ShopServer.fail("Please log in");
			JSONObject item = find(items(server), "ItemID", request.intParam("ItemId", 0));
			JSONObject sku = item == null ? null : find(item.getJSONArray("Skus"), "SkuID", request.intParam("SkuId", 0));
			if (sku == null)
				return ShopServer.fail("No such item");
			JSONObject receiver = find(receivers(server, request), "ID", request.intParam("ReceiverId", 0));
			if (receiver == null)
				return ShopServer.fail("Please choose a receiver address");
			int count = request.intParam("BuyCount", 0);
			if (count < 1 || count > sku.getInt("Stock"))
				return ShopServer.fail("Only " + sku.getInt("Stock") + " in stock");
			double total = price(server, item, count, receiver).getDouble("Total");
			double subtotal = Double.parseDouble(item.getString("Price")) * count;
			double fare = fare(server, receiver);
			JSONArray coupons = server.data.getJSONArray("coupons");
			for (int i = 0; i < coupons.length(); i++) {
				JSONObject coupon = coupons.getJSONObject(i);
				if (coupon.getInt("LogID") == request.intParam("couponId", -1)
						&& request.owns(coupon)) // a coupon takes the promotion's place, as the app's total
					total = Math.max(0, subtotal + fare
							- (coupon.getInt("Type") == 3 || subtotal > coupon.getDouble("Limit") ? coupon.getDouble("Amount") : 0));
			}
			sku.put("Stock", sku.getInt("Stock") - count);
			JSONArray orders = server.data.getJSONArray("orders");
			long tid = 5001 + orders.length();
			orders.put(new JSONObject().put("TID", tid).put("Owner", request.user().getString("UserName"))
					.put("State", total > 0 ? "unpaid" : "paid").put("Fare", fare).put("Discount", subtotal + fare - total)
					.put("Items", new JSONArray().put(new JSONObject().put("ID", item.getInt("ItemID"))
							.put("Name", item.getString("Title")).put("Price", item.getDouble("Price")).put("Count", count)))
					.put("Comment", request.param("BuyComment")).put("ReceiverId", receiver.getInt("ID")));
			return ShopServer.ok().put("TID", tid).put("NeedPay", total > 0)
					.put("PayTypeList", server.data.getJSONObject("pay").getJSONArray("PayTypeList"));
		});
		server.on("/weshop/user/WsReceiverList.json", request -> {
			if (request.user() == null)
				return ShopServer.fail("Please log in");
			return ShopServer.ok().put("Receivers", receivers(server, request));
		});
		server.on("/weshop/user/WsReceiverAdd.json", request -> {
			if (request.user() == null)
				return ShopServer.fail("Please log in");
			JSONArray all = server.data.getJSONArray("receivers");
			JSONObject receiver = new JSONObject().put("ID", 100 + all.length()).put("Owner", request.user().getString("UserName"));
			String problem = fill(server, request, receiver);
			if (problem != null)
				return ShopServer.fail(problem);
			all.put(receiver);
			return ShopServer.ok().put("AddressID", receiver.getInt("ID"));
		});
		server.on("/weshop/user/WsReceiverUpdate.json", request -> {
			JSONObject receiver = find(receivers(server, request), "ID", request.intParam("ID", 0));
			if (receiver == null)
				return ShopServer.fail("No such address");
			String problem = fill(server, request, receiver);
			return problem == null ? ShopServer.ok() : ShopServer.fail(problem);
		});
		server.on("/weshop/user/WsCityList.json", request -> {
			if (request.user() == null)
				return ShopServer.fail("Please log in");
			JSONArray cities = new JSONArray();
			JSONArray regions = server.data.getJSONArray("regions");
			for (int i = 0; i < regions.length(); i++)
				if (regions.getJSONObject(i).getInt("Parent") == request.intParam("ParentID", 0))
					cities.put(regions.getJSONObject(i));
			return ShopServer.ok().put("Cities", cities).put("Linked", cities.length() > 0);
		});
		server.on("/weshop/order/WsCartOrderConfirm.json", request -> {
			if (request.user() == null)
				return ShopServer.fail("Please log in");
			JSONObject promotion = server.data.getJSONObject("promotion");
			JSONArray rows = new JSONArray();
			JSONArray groups = new JSONArray();
			for (String entry : request.param("Items").split(",")) { // ItemID:Count,...
				String[] pair = entry.split(":");
				JSONObject item = pair.length < 2 ? null : find(items(server), "ItemID", Integer.parseInt(pair[0]));
				if (item == null)
					return ShopServer.fail("No such item");
				boolean first = find(groups, "ID", item.getInt("ShopID")) == null;
				if (first)
					groups.put(new JSONObject().put("ID", item.getInt("ShopID")).put("Coupons", coupons(server, request))
							.put("Options", new JSONArray().put(new JSONObject().put("Name", "Promotion").put("Type", 1)
									.put("Title", promotion.getString("Off") + " off orders of " + promotion.getString("Over") + " or more"))));
				rows.put(new JSONObject().put("Name", item.getString("Title")).put("Price", item.getDouble("Price")));
				rows.put(new JSONObject().put("Spec", item.getString("Title")).put("Count", Integer.parseInt(pair[1]))
						.put("GroupID", item.getInt("ShopID")).put("HasCoupons", first)
						.put("TagType", item.getString("Tags").isEmpty() ? 0 : 1).put("Tag", item.getString("Tags")));
			}
			return ShopServer.ok().put("Currency", "$").put("Items", rows).put("Groups", groups);
		});
	}

	/** No coupon, then the user's own coupons that take money off an order. */
	private static JSONArray coupons(ShopServer server, ShopServer.Request request) throws Exception {
		JSONArray coupons = new JSONArray().put(new JSONObject().put("Type", 0).put("ID", 0));
		JSONArray all = server.data.getJSONArray("coupons");
		for (int i = 0; i < all.length(); i++) {
			JSONObject coupon = all.getJSONObject(i);
			if (request.owns(coupon) && !coupon.optBoolean("Offered")
					&& (coupon.getInt("Type") == 1 || coupon.getInt("Type") == 3))
				coupons.put(new JSONObject(coupon.toString()).put("ID", coupon.getInt("LogID")));
		}
		return coupons;
	}

	/** The discount (over the promotion's threshold), the delivery fee of the receiver's province and the total. */
	private static JSONObject price(ShopServer server, JSONObject item, int count, JSONObject receiver) throws Exception {
		JSONObject promotion = server.data.getJSONObject("promotion");
		double subtotal = Double.parseDouble(item.getString("Price")) * count;
		double discount = subtotal >= promotion.getDouble("Over") ? promotion.getDouble("Off") : 0;
		double delivery = fare(server, receiver);
		return ShopServer.ok()
				.put("FeeInfo", new JSONObject().put("Count", discount > 0 ? 1 : 0)
						.put("Fee", new JSONObject().put("Amount", discount > 0 ? String.format("%.2f", discount) : "")))
				.put("ExtraInfo", new JSONObject().put("Fee", new JSONObject().put("Amount", String.format("%.2f", delivery))))
				.put("Total", subtotal - discount + delivery);
	}

	/** The delivery fee of the receiver's province (none without a receiver). */
	private static double fare(ShopServer server, JSONObject receiver) throws Exception {
		return receiver == null ? 0 : find(server.data.getJSONArray("regions"), "ID", receiver.getInt("Province")).getDouble("DeliveryFee");
	}

	/** Copies an address from the request; a problem's message, or null. */
	private static String fill(ShopServer server, ShopServer.Request request, JSONObject receiver) throws Exception {
		JSONArray regions = server.data.getJSONArray("regions");
		JSONObject province = find(regions, "ID", request.intParam("Province", 0));
		JSONObject city = find(regions, "ID", request.intParam("City", 0));
		JSONObject district = find(regions, "ID", request.intParam("District", 0));
		if (province == null || city == null || district == null)
			return "Please choose the region";
		for (String name : new String[] { "address", "receiverName", "mobileNumber", "postCode" })
			if (request.param(name).isEmpty())
				return "Please fill in " + name;
		receiver.put("Province", province.getInt("ID")).put("City", city.getInt("ID")).put("District", district.getInt("ID"))
				.put("ProvinceName", province.getString("Name")).put("CityName", city.getString("Name"))
				.put("DistrictName", district.getString("Name"))
				.put("Address", request.param("address")).put("ReceiverName", request.param("receiverName"))
				.put("MobileNumber", request.param("mobileNumber")).put("PostCode", request.param("postCode"))
				.put("FullAddress", province.getString("Name") + " " + city.getString("Name") + " "
						+ district.getString("Name") + " " + request.param("address"));
		if (request.param("IsDefault").equals("true")) {
			JSONArray all = server.data.getJSONArray("receivers");
			for (int i = 0; i < all.length(); i++)
				if (all.getJSONObject(i).getString("Owner").equals(receiver.getString("Owner")))
					all.getJSONObject(i).put("IsDefault", false);
		}
		receiver.put("IsDefault", request.param("IsDefault").equals("true"));
		return null;
	}

	private static JSONArray receivers(ShopServer server, ShopServer.Request request) throws Exception {
		JSONArray mine = new JSONArray();
		JSONArray all = server.data.getJSONArray("receivers");
		for (int i = 0; i < all.length(); i++)
			if (request.owns(all.getJSONObject(i)))
				mine.put(all.getJSONObject(i));
		return mine;
	}

	/** The shop's items, as the item pages show them. */
	private static JSONArray items(ShopServer server) throws Exception {
		return server.data.getJSONObject("shopItem").getJSONArray("items");
	}
}
