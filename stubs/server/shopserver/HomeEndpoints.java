/*
 * Part of the shop server stand-in: automatic device registration, the action pages and the
 * actions of a group.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class HomeEndpoints {

	static void register(ShopServer server) {
		server.on("/passport/UserRegAuto.json", request -> {
			String closed = server.data.getJSONObject("config").optString("RegistrationClosed");
			if (!closed.isEmpty())
				return ShopServer.fail(closed);
			JSONArray users = server.data.getJSONArray("users");
			String name = request.param("DevName") + "-" + (users.length() + 1);
			String password = Integer.toString(Math.abs((name + System.nanoTime()).hashCode()) % 1000000);
			JSONObject user = new JSONObject().put("UserName", name).put("Password", password)
					.put("LoginString", "L" + Math.abs((name + password).hashCode()));
			AccountEndpoints.add(server, user);
			JSONObject answer = ShopServer.ok();
			answer.getJSONObject("StatusInfo").put("Message", "Welcome");
			for (String key : new String[] { "UserName", "Password", "LoginString" })
				answer.put(key, user.get(key));
			return answer;
		});
		server.on("/weshop/app/WsAction.json", request -> {
			JSONArray pages = server.data.getJSONArray("pages");
			for (int i = 0; i < pages.length(); i++) {
				JSONObject page = pages.getJSONObject(i);
				if (page.getInt("ID") != request.intParam("ID", 0))
					continue;
				if (page.optBoolean("MembersOnly") && request.user() == null) {
					JSONObject answer = ShopServer.fail("Please log in first");
					answer.getJSONObject("StatusInfo").put("ActionItems", page.getJSONArray("LoginActions"));
					return answer;
				}
				JSONObject answer = ShopServer.ok().put("Content", page.getString("Content"));
				answer.getJSONObject("StatusInfo").put("Message", page.optString("Message"));
				return answer;
			}
			return ShopServer.fail("No such page");
		});
		server.on("/weshop/app/WsActionGroup.json", request -> {
			JSONArray groups = server.data.getJSONObject("config").getJSONArray("ActionGroups");
			for (int i = 0; i < groups.length(); i++) {
				if (groups.getJSONObject(i).getInt("ID") != request.intParam("ID", 0))
					continue;
				JSONObject answer = ShopServer.ok();
				answer.getJSONObject("StatusInfo").put("ActionItems", groups.getJSONObject(i).getJSONArray("ActionItems"));
				return answer;
			}
			return ShopServer.fail("No such group");
		});
	}
}
