/*
 * Part of the shop server stand-in: shop search, item details, comments, the friends' feed and
 * private messages.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ShopItemEndpoints {

	static void register(ShopServer server) throws Exception {
		JSONObject shop = server.data.getJSONObject("shopItem");
		server.on("/weshop/shop/WsSearchItems.json", request -> {
			JSONArray found = new JSONArray();
			JSONArray items = shop.getJSONArray("items");
			String[] words = request.param("keywords").toLowerCase().trim().split("\\s+");
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				boolean match = request.param("ShopID").isEmpty() || request.param("ShopID").equals(item.optString("ShopID"));
				match &= request.intParam("cid", 0) == 0 || request.intParam("cid", 0) == item.optInt("Cid");
				match &= request.param("tag").isEmpty() || item.optString("Tags").contains(request.param("tag"));
				for (String word : words)
					match &= item.optString("Title").toLowerCase().contains(word);
				if (match)
					found.put(new JSONObject().put("ItemID", item.get("ItemID")).put("Title", item.get("Title"))
							.put("Price", item.get("Price")));
			}
			if (found.length() == 0)
				return ShopServer.fail("No items match your search");
			return paged(request, "Items", found);
		});
		server.on("/weshop/item/WsItemDetails.json", request -> {
			JSONObject item = find(shop.getJSONArray("items"), "ItemID", request.intParam("ItemID", 0));
			if (item == null)
				return ShopServer.fail("This item is no longer on sale");
			JSONObject answer = new JSONObject(item.toString());
			answer.put("BuyParam", "ItemID=" + item.get("ItemID"));
			return answer.put("StatusInfo", ShopServer.ok().get("StatusInfo"));
		});
		server.on("/weshop/item/WsCommentList.json", request -> {
			JSONObject user = request.user();
			if (request.param("self").equals("1") && user == null)
				return ShopServer.fail("Please log in");
			JSONArray found = new JSONArray();
			JSONArray comments = shop.getJSONArray("comments");
			for (int i = comments.length() - 1; i >= 0; i--) {
				JSONObject comment = comments.getJSONObject(i);
				if (comment.getInt("ItemID") != request.intParam("sid", 0))
					continue;
				if (request.param("self").equals("1") && comment.getInt("UserID") != user.getInt("ID"))
					continue;
				found.put(comment(server, comment, user));
			}
			return paged(request, "Comments", found);
		});
		server.on("/weshop/item/WsCommentAdd.json", request -> {
			if (request.params.containsKey("Tid"))
				return AfterEndpoints.review(request);
			JSONObject user = request.user();
			if (user == null)
				return ShopServer.fail("Please log in");
			if (request.param("Content").trim().isEmpty())
				return ShopServer.fail("Please write a comment");
			JSONArray comments = shop.getJSONArray("comments");
			long replyTo = request.intParam("ReplyCommentID", 0);
			if (replyTo > 0 && find(comments, "CommentID", replyTo) == null)
				return ShopServer.fail("That comment is gone");
			int id = 1;
			for (int i = 0; i < comments.length(); i++)
				id = Math.max(id, comments.getJSONObject(i).getInt("CommentID") + 1);
			JSONObject comment = new JSONObject().put("CommentID", id).put("ItemID", request.intParam("sid", 0))
					.put("UserID", user.getInt("ID")).put("Content", request.param("Content")).put("Time", now())
					.put("ReplyCommentID", replyTo).put("ReplyUserID", request.intParam("ReplyUserID", 0))
					.put("Images", new JSONArray());
			comments.put(comment);
			return ShopServer.ok().put("Comment", comment(server, comment, user));
		});
		server.on("/weshop/item/WsCommentDel.json", request -> {
			JSONObject user = request.user();
			JSONArray comments = shop.getJSONArray("comments");
			for (int i = 0; i < comments.length(); i++) {
				JSONObject comment = comments.getJSONObject(i);
				if (comment.getInt("CommentID") != request.intParam("CommentID", 0))
					continue;
				if (user == null || comment.getInt("UserID") != user.getInt("ID"))
					return ShopServer.fail("You can only delete your own comments");
				comments.remove(i);
				return ShopServer.ok();
			}
			return ShopServer.fail("That comment is gone");
		});
		server.on("/weshop/user/WsFriendDynamics.json", request -> {
			JSONArray all = new JSONArray();
			JSONArray dynamics = shop.getJSONArray("dynamics");
			for (int i = 0; i < dynamics.length(); i++) {
				JSONObject entry = new JSONObject(dynamics.getJSONObject(i).toString());
				JSONObject author = find(server.data.getJSONArray("users"), "ID", entry.getInt("UserID"));
				all.put(entry.put("UserName", author.getString("UserName")).put("AvatarUrl", "/img/avatar-" + entry.get("UserID") + ".png"));
			}
			return paged(request, "Items", all);
		});
		server.on("/weshop/user/WsMsgList.json", request -> {
			JSONObject user = request.user();
			if (user == null)
				return ShopServer.fail("Please log in");
			JSONArray newest = conversation(shop, user.getInt("ID"), request.intParam("ToUid", 0));
			int size = request.intParam("PageSize", 20);
			JSONArray page = ShopServer.page(newest, request.intParam("CurrentPage", 1), size);
			JSONArray oldestFirst = new JSONArray();
			for (int i = page.length() - 1; i >= 0; i--) {
				JSONObject message = page.getJSONObject(i);
				oldestFirst.put(new JSONObject().put("Content", message.get("Content")).put("Time", message.get("Time"))
						.put("FromMe", message.getInt("From") == user.getInt("ID")));
			}
			return ShopServer.ok().put("Messages", oldestFirst)
					.put("PageInfo", pageInfo(request.intParam("CurrentPage", 1), newest.length(), size));
		});
		server.on("/weshop/user/WsMsgAdd.json", request -> {
			JSONObject user = request.user();
			if (user == null)
				return ShopServer.fail("Please log in");
			if (request.param("Msg").trim().isEmpty())
				return ShopServer.fail("Please write a message");
			JSONObject message = new JSONObject().put("From", user.getInt("ID")).put("To", request.intParam("ToUid", 0))
					.put("Content", request.param("Msg")).put("Time", now());
			shop.getJSONArray("messages").put(message);
			return ShopServer.ok().put("Message", new JSONObject().put("Content", message.get("Content"))
					.put("Time", message.get("Time")).put("FromMe", true));
		});
	}

	/** The messages between two users, newest first. */
	static JSONArray conversation(JSONObject shop, int me, int other) throws Exception {
		JSONArray messages = shop.getJSONArray("messages");
		JSONArray newest = new JSONArray();
		for (int i = messages.length() - 1; i >= 0; i--) {
			JSONObject message = messages.getJSONObject(i);
			if (message.getInt("From") == me && message.getInt("To") == other
					|| message.getInt("From") == other && message.getInt("To") == me)
				newest.put(message);
		}
		return newest;
	}

	static JSONObject comment(ShopServer server, JSONObject comment, JSONObject user) throws Exception {
		JSONObject author = find(server.data.getJSONArray("users"), "ID", comment.getInt("UserID"));
		return new JSONObject().put("CommentID", comment.get("CommentID")).put("UserID", comment.get("UserID"))
				.put("HpUid", comment.get("UserID")).put("UserName", author.getString("UserName"))
				.put("AvatarUrl", "/img/avatar-" + comment.get("UserID") + ".png").put("BadgeType", author.optInt("Badge"))
				.put("Time", comment.get("Time")).put("Content", comment.get("Content")).put("Images", comment.get("Images"))
				.put("Deletable", user != null && user.getInt("ID") == comment.getInt("UserID"));
	}

	static JSONObject find(JSONArray list, String key, long value) throws Exception {
		for (int i = 0; i < list.length(); i++)
			if (list.getJSONObject(i).optLong(key) == value)
				return list.getJSONObject(i);
		return null;
	}

	/** The asked-for page of a list under key, with its PageInfo. */
	static JSONObject paged(ShopServer.Request request, String key, JSONArray all) throws Exception {
		int page = request.intParam("CurrentPage", 1);
		int size = request.intParam("PageSize", 20);
		return ShopServer.ok().put(key, ShopServer.page(all, page, size)).put("PageInfo", pageInfo(page, all.length(), size));
	}

	static JSONObject pageInfo(int page, int records, int size) throws Exception {
		return new JSONObject().put("CurrentPage", page).put("PageCount", Math.max(1, (records + size - 1) / size))
				.put("RecordCount", records);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
