/*
 * Part of the shop server stand-in: shops around the user, a shop's details and map card, and
 * Weibo posts with their comments and reposts.
 */
package shopserver;

import static shopserver.ShopItemEndpoints.find;
import static shopserver.ShopItemEndpoints.pageInfo;
import static shopserver.ShopItemEndpoints.paged;

import org.json.JSONArray;
import org.json.JSONObject;

final class AroundEndpoints {

	static void register(ShopServer server) throws Exception {
		JSONObject around = server.data.getJSONObject("around");
		server.on("/weshop/shoploc/WsLocList.json", request -> {
			if (!around.optString("Closed").isEmpty())
				return ShopServer.fail(around.optString("Closed"));
			int category = request.intParam("CategoryID", 0);
			String keyword = request.param("Keyword").toLowerCase();
			JSONArray found = new JSONArray();
			JSONArray shops = around.getJSONArray("shops");
			for (int i = 0; i < shops.length(); i++) {
				JSONObject shop = shops.getJSONObject(i);
				if ((category == 0 || shop.getInt("CategoryID") == category)
						&& (shop.getString("Name") + " " + shop.getString("Address")).toLowerCase().contains(keyword))
					found.put(listed(server, shop));
			}
			return paged(request, "Locations", found).put("Categories", around.getJSONArray("categories"));
		});
		server.on("/weshop/shoploc/wslocdetails.json", request -> {
			JSONObject shop = find(around.getJSONArray("shops"), "ID", request.intParam("locId", 0));
			if (shop == null)
				return ShopServer.fail("No such shop");
			return ShopServer.ok().put("LocInfo", listed(server, shop).put("Content", "<h1>" + shop.getString("Name")
					+ "</h1><p>" + shop.getString("Address") + "</p><p>" + shop.getString("Phone") + "</p>"));
		});
		server.on("/weshop/shoploc/WsMapCard.json", request -> {
			JSONObject shop = find(around.getJSONArray("shops"), "ID", request.intParam("locId", 0));
			if (shop == null)
				return ShopServer.fail("No such shop");
			return ShopServer.ok().put("Card", new JSONObject().put("Title", shop.getString("Name"))
					.put("Address", shop.getString("Address")).put("Phone", shop.getString("Phone"))
					.put("Distance", distance(request.param("Location"), shop))
					.put("ImageUrl", "/img/map-" + shop.getInt("ID") + ".png")
					.put("Latitude", shop.getDouble("Latitude")).put("Longitude", shop.getDouble("Longitude")));
		});
		server.on("/weshop/weibo/WsWeiboPage.json", request -> {
			JSONObject post = find(around.getJSONArray("posts"), "ID", request.intParam("ID", 0));
			if (post == null) {
				JSONObject answer = ShopServer.fail("No such post");
				answer.getJSONObject("StatusInfo").put("ActionItems", around.getJSONArray("postActions"));
				return answer;
			}
			return ShopServer.ok().put("Detail", new JSONObject().put("Content", post.getString("Content")));
		});
		server.on("/weshop/weibo/WsWeiboReplies.json", request -> {
			JSONObject post = find(around.getJSONArray("posts"), "ID", request.intParam("WeiboID", 0));
			if (post == null)
				return ShopServer.fail("No such post");
			JSONArray replies = post.getJSONArray(request.param("Reposts").equals("true") ? "Reposts" : "Comments");
			int page = request.intParam("CurrentPage", 1);
			int size = 5;
			JSONObject replyPage = new JSONObject().put("Items", ShopServer.page(replies, page, size));
			if (page * size < replies.length())
				replyPage.put("Next", "page " + (page + 1));
			return ShopServer.ok().put("ReplyPage", replyPage).put("PageInfo", pageInfo(page, replies.length(), size));
		});
	}

	private static JSONObject listed(ShopServer server, JSONObject shop) throws Exception {
		return new JSONObject().put("ID", shop.getInt("ID")).put("Name", shop.getString("Name"))
				.put("AvatarUrl", server.url() + "/img/shop-" + shop.getInt("ID") + ".png")
				.put("BusinessHours", shop.optString("BusinessHours")).put("Address", shop.getString("Address"))
				.put("DiscountType", shop.optInt("DiscountType"));
	}

	/** Distance from "lat,lng" to the shop, as text; none when the user's place is unknown. */
	private static String distance(String location, JSONObject shop) throws Exception {
		String[] at = location.split(",");
		if (at.length != 2)
			return "";
		double lat1 = Math.toRadians(Double.parseDouble(at[0])), lat2 = Math.toRadians(shop.getDouble("Latitude"));
		double dLng = Math.toRadians(shop.getDouble("Longitude") - Double.parseDouble(at[1]));
		double km = 6371 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng)));
		return String.format("%.1f km", km);
	}
}
