package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import java.net.URLEncoder;

import cn.zhui.client3171282.R;

/**
 * Where the shop server is and what every request carries.
 */
public final class ServerConfig {
	public static String pageExtension = "json";
	public static String loginString = "";
	public static String locationText = "";

	/**
	 * The server's base address without a trailing "/": the override when one is given, else the
	 * "ServerUrl" setting, else the app's default.
	 */
	public static String getServerUrl(Context context, String override) {
		String url = override;
		if (url == null || url.equals("")) {
			url = PreferenceManager.getDefaultSharedPreferences(context).getString("ServerUrl",
					context.getString(R.string.server_url));
		}
		return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
	}

	/**
	 * The query tail of every request, starting with "&".
	 */
	public static String getCommonParams(Context context) {
		try {
			return "&LoginString=" + URLEncoder.encode(loginString, "UTF-8")
					+ "&Location=" + URLEncoder.encode(locationText, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
