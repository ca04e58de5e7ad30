/*
 * Part of the shop server stand-in: the app's config for the home screen, and the pages (such as
 * the agreements) whose addresses it hands out.
 */
package shopserver;

import org.json.JSONObject;

final class AppEndpoints {

	static void register(ShopServer server) throws Exception {
		server.on("/weshop/app/WsAppConfig.json", request -> {
			JSONObject config = server.data.getJSONObject("config");
			if (!config.optString("Maintenance").isEmpty())
				return ShopServer.fail(config.optString("Maintenance"));
			JSONObject answer = new JSONObject(config.toString());
			return answer.put("StatusInfo", ShopServer.ok().get("StatusInfo"));
		});
		JSONObject documents = server.data.getJSONObject("documents");
		for (String path : documents.keySet())
			server.page(path, request -> documents.getString(path));
	}
}
