/*
 * Part of the shop server stand-in: accounts (passport login, registration, password and name
 * changes, phone codes, logout), the update check, the personal center and the news check.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Random;
import java.util.UUID;

final class AccountEndpoints {

	static void register(ShopServer server) {
		server.on("/passport/UserLogin.json", request -> {
			JSONObject user = byName(server, request.param("u"));
			if (user == null || !user.optString("Password").equals(request.param("p")))
				return ShopServer.fail("Wrong user name or password");
			return session(user, "Welcome back");
		});
		server.on("/passport/UserReg.json", request -> {
			if (request.param("u").isEmpty() || request.param("p").isEmpty())
				return ShopServer.fail("User name and password are needed");
			if (byName(server, request.param("u")) != null)
				return ShopServer.fail("The user name " + request.param("u") + " is taken");
			JSONObject user = new JSONObject().put("UserName", request.param("u"))
					.put("Password", request.param("p")).put("NickName", request.param("nick"))
					.put("Email", request.param("email")).put("Phone", "");
			add(server, user);
			return session(user, "Registered");
		});
		server.on("/passport/UserPswEdit.json", request -> {
			JSONObject user = request.user();
			if (user == null)
				return ShopServer.fail("Please log in first");
			if (!user.optString("Password").equals(request.param("OldPassWord")))
				return ShopServer.fail("The old password is wrong");
			if (request.param("NewPassWord").isEmpty())
				return ShopServer.fail("The new password is empty");
			user.put("Password", request.param("NewPassWord"));
			return message(ShopServer.ok(), "Password changed");
		});
		server.on("/passport/UserNameEdit.json", request -> {
			JSONObject user = request.user();
			if (user == null)
				return ShopServer.fail("Please log in first");
			if (!user.optString("Password").equals(request.param("PassWord")))
				return ShopServer.fail("The password is wrong");
			String name = request.param("NewUserName");
			if (name.isEmpty() || byName(server, name) != null)
				return ShopServer.fail("The user name " + name + " can't be used");
			user.put("UserName", name);
			return message(ShopServer.ok(), "Your user name is now " + name);
		});
		server.on("/weshop/login/WsUserLoginSendPhoneCode.json", request -> {
			String phone = request.param("phone");
			if (!phone.matches("1\\d{10}"))
				return ShopServer.fail("No phone has the number " + phone);
			// sent to nowhere: kept for the login (and for a test to read)
			server.data.getJSONObject("phoneCodes").put(phone, String.format("%06d", new Random().nextInt(1000000)));
			return ShopServer.ok();
		});
		server.on("/weshop/login/WsUserLoginByPhone.json", request -> {
			String phone = request.param("phone");
			JSONObject codes = server.data.getJSONObject("phoneCodes");
			if (request.param("code").isEmpty() || !request.param("code").equals(codes.optString(phone)))
				return ShopServer.fail("Wrong verification code");
			codes.remove(phone);
			JSONObject user = null;
			JSONArray users = server.data.getJSONArray("users");
			for (int i = 0; i < users.length(); i++)
				if (users.getJSONObject(i).optString("Phone").equals(phone))
					user = users.getJSONObject(i);
			if (user == null) {
				user = add(server, new JSONObject().put("UserName", phone).put("Password", "").put("Phone", phone));
			}
			return session(user, "Logged in");
		});
		server.on("/weshop/login/WsUserLogout.json", request -> {
			JSONObject user = request.user();
			if (user == null)
				return ShopServer.fail("Not logged in");
			user.put("LoginString", "");
			return ShopServer.ok();
		});
		server.on("/utility/Update.json", request -> {
			JSONObject update = server.data.getJSONObject("update");
			if (update.optString("Version").isEmpty())
				return ShopServer.fail("You have the newest version");
			JSONObject answer = new JSONObject(update.toString());
			return answer.put("StatusInfo", ShopServer.ok().get("StatusInfo"));
		});
		server.on("/weshop/user/WsPersonalCenter.json", request -> {
			boolean other = !request.param("hpUid").isEmpty(); // another user's home page
			JSONObject user = other ? ShopItemEndpoints.find(server.data.getJSONArray("users"), "ID",
					request.intParam("hpUid", 0)) : request.user();
			if (user == null)
				return ShopServer.fail(other ? "No such user" : "Please log in first");
			JSONObject center = server.data.getJSONObject("personalCenter");
			JSONObject answer = ShopServer.ok();
			answer.put("User", new JSONObject().put("Name", user.optString("NickName", user.optString("UserName")))
					.put("Level", user.optString("Level")).put("Tip", center.optString("Tip"))
					.put("Points", user.optInt("Points") + " points").put("AvatarUrl", "/img/avatar.png"));
			answer.put("Items", ShopServer.page(other ? new JSONArray() : center.getJSONArray("Items"),
					request.intParam("CurrentPage", 1), request.intParam("PageSize", 20)));
			answer.put("CheckIn", new JSONObject().put("Count", user.optInt("CheckIns"))
					.put("Completed", user.optBoolean("CheckedIn"))
					.put("Action", new JSONObject().put("Param", "Day=today")));
			return answer;
		});
		server.on("/weshop/user/WsCheckIn.json", request -> {
			JSONObject user = request.user();
			if (user == null)
				return ShopServer.fail("Please log in first");
			if (user.optBoolean("CheckedIn"))
				return ShopServer.fail("You have checked in today");
			user.put("CheckedIn", true).put("CheckIns", user.optInt("CheckIns") + 1)
					.put("Points", user.optInt("Points") + 5);
			return ShopServer.ok().put("Data", request.param("Day"));
		});
		server.on("/weshop/user/WsCheckNew.json", request -> {
			JSONObject user = request.user();
			if (user == null)
				return ShopServer.fail("Please log in first");
			JSONArray news = user.optJSONArray("News");
			int count = news == null ? 0 : news.length();
			JSONObject answer = ShopServer.ok().put("Count", count).put("Message", count == 0 ? "" : news.getString(0));
			user.put("News", new JSONArray());
			return answer;
		});
	}

	private static JSONObject byName(ShopServer server, String name) throws Exception {
		JSONArray users = server.data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++)
			if (users.getJSONObject(i).optString("UserName").equals(name))
				return users.getJSONObject(i);
		return null;
	}

	/** Adds a new user with the next free ID. */
	static JSONObject add(ShopServer server, JSONObject user) throws Exception {
		JSONArray users = server.data.getJSONArray("users");
		int id = 0;
		for (int i = 0; i < users.length(); i++)
			id = Math.max(id, users.getJSONObject(i).optInt("ID"));
		users.put(user.put("ID", id + 1));
		return user;
	}

	/** Starts a session for the user: its login string goes with the user's next requests. */
	private static JSONObject session(JSONObject user, String text) throws Exception {
		user.put("LoginString", UUID.randomUUID().toString());
		return message(ShopServer.ok(), text).put("LoginString", user.getString("LoginString"))
				.put("User", new JSONObject().put("UserName", user.optString("UserName"))
						.put("NickName", user.optString("NickName")).put("Phone", user.optString("Phone")));
	}

	private static JSONObject message(JSONObject answer, String text) throws Exception {
		answer.getJSONObject("StatusInfo").put("Message", text);
		return answer;
	}
}
