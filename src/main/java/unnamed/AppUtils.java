package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Logging and the server's image addresses.
 */
public final class AppUtils {

	public static void log(String message) {
		Log.d("zhui", message);
	}

	public static void logDebug(String tag, String message) {
		Log.d(tag, message);
	}

	/**
	 * An address that starts with "/" is on the shop server; a width and height above 0 ask the
	 * server for that size.
	 */
	public static String buildImageUrl(Context context, String url, int width, int height) {
		if (url.startsWith("/"))
			url = ServerConfig.getServerUrl(context, "") + url;
		if (width > 0 && height > 0)
			url = resolveImageUrl(context, url, "w=" + width + "&h=" + height);
		return url;
	}

	/**
	 * Reads a link of a web page: "action:N" names the config's action N and "actiongroup:N" the
	 * group with id N; "actionitems:N" opens at once an action page with the server's actions of
	 * group N; http and https links load in the page.
	 */
	public static UrlAction parseUrlAction(Context context, String url) {
		UrlAction action = new UrlAction();
		int colon = url.indexOf(':');
		String scheme = colon < 0 ? "" : url.substring(0, colon).toLowerCase();
		action.value = url.substring(colon + 1);
		if (scheme.equals("action")) {
			action.actionType = UrlActionType.ACTION;
		} else if (scheme.equals("actiongroup")) {
			action.actionType = UrlActionType.ACTIONGROUP;
		} else if (scheme.equals("actionitems")) {
			ActionItem item = new ActionItem();
			item.actionType = 2;
			item.actionId = Integer.parseInt(action.value);
			item.url = "/weshop/app/WsActionGroup.json";
			item.actionParam = "ID=" + action.value;
			ActionLauncher.launch(context, item, null);
		} else {
			action.loadInWebView = scheme.equals("http") || scheme.equals("https");
		}
		return action;
	}

	/**
	 * Runs an action page's request: the item's url on the shop server (the item's own server when
	 * it names one), with its type and params.
	 */
	public static ActionResult execute(Activity activity, String url, int type, String params, int cache,
			ActionItem item, boolean refresh) throws Exception {
		if (url.startsWith("/"))
			url = ServerConfig.getServerUrl(activity, item.serverUrl) + url;
		url += (url.indexOf('?') < 0 ? "?" : "&") + "Type=" + type + (params.equals("") ? "" : "&" + params)
				+ ServerConfig.getCommonParams(activity);
		return new ActionResult(HttpClient.request(activity, url, cache, cache > 0, refresh));
	}

	public static String resolveImageUrl(Context context, String url, String param) {
		if (param == null || param.equals(""))
			return url;
		return url + (url.indexOf('?') < 0 ? "?" : "&") + param;
	}

	/**
	 * Loads a page that the server sends as HTML: the item's address on the shop server, with its
	 * id and parameters.
	 */
	public static PageResult loadPage(Activity activity, String url, int id, String extra, String params,
			int page, int cacheSeconds, String keyword, String filter, int size, ActionItem item,
			boolean useCache) throws Exception {
		return new PageResult(HttpClient.request(activity, ServerConfig.getServerUrl(activity, "") + url
				+ (url.indexOf('?') < 0 ? "?" : "&") + "ID=" + id + "&" + params
				+ ServerConfig.getCommonParams(activity), cacheSeconds, useCache, false));
	}
}
