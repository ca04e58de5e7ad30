/*
 * Part of the shop server stand-in: the user's coupons (own and offered) and redeemable codes.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class CouponEndpoints {

	static void register(ShopServer server) {
		server.on("/weshop/coupon/wsusercouponlist.json", request -> {
			JSONArray mine = new JSONArray();
			JSONArray all = server.data.getJSONArray("coupons");
			for (int i = 0; i < all.length(); i++) {
				JSONObject coupon = all.getJSONObject(i);
				if (request.owns(coupon))
					mine.put(new JSONObject(coupon.toString()).put("ID", coupon.optBoolean("Offered") ? coupon.getInt("LogID") : 0));
			}
			int size = request.intParam("PageSize", 20);
			return ShopServer.ok().put("Coupons", ShopServer.page(mine, request.intParam("CurrentPage", 1), size))
					.put("PageInfo", new JSONObject().put("TotalCount", mine.length())
							.put("TotalPages", (mine.length() + size - 1) / size));
		});
		server.on("/weshop/coupon/WsAcceptCoupon.json", request -> {
			JSONObject coupon = offered(server, request);
			if (coupon == null)
				return ShopServer.fail("No such coupon offer");
			coupon.put("Offered", false);
			return ShopServer.ok();
		});
		server.on("/weshop/coupon/WsRejectCoupon.json", request -> {
			JSONObject coupon = offered(server, request);
			if (coupon == null)
				return ShopServer.fail("No such coupon offer");
			JSONArray all = server.data.getJSONArray("coupons");
			for (int i = 0; i < all.length(); i++)
				if (all.get(i) == coupon)
					all.remove(i);
			return ShopServer.ok();
		});
		server.on("/weshop/coupon/WsDrawCoupon.json", request -> {
			if (request.user() == null)
				return ShopServer.fail("Please log in");
			JSONArray codes = server.data.getJSONArray("couponCodes");
			for (int i = 0; i < codes.length(); i++) {
				JSONObject code = codes.getJSONObject(i);
				if (!code.getString("Key").equals(request.param("key")))
					continue;
				if (code.getBoolean("Used"))
					return ShopServer.fail("This code has been used");
				code.put("Used", true);
				JSONArray all = server.data.getJSONArray("coupons");
				JSONObject coupon = new JSONObject(code.getJSONObject("Coupon").toString())
						.put("LogID", 1000 + all.length()).put("Owner", request.user().getString("UserName")).put("Offered", false);
				all.put(coupon);
				return ShopServer.ok().put("Data", coupon);
			}
			return ShopServer.fail("No such coupon code");
		});
	}

	/** The offer with the request's logId to the request's user, or null. */
	private static JSONObject offered(ShopServer server, ShopServer.Request request) throws Exception {
		JSONArray all = server.data.getJSONArray("coupons");
		for (int i = 0; i < all.length(); i++) {
			JSONObject coupon = all.getJSONObject(i);
			if (coupon.getInt("LogID") == request.intParam("logId", -1) && coupon.optBoolean("Offered")
					&& request.owns(coupon))
				return coupon;
		}
		return null;
	}
}
