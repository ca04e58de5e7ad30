package unnamed;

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

	public static String resolveImageUrl(Context context, String url, String param) {
		if (param == null || param.equals(""))
			return url;
		return url + (url.indexOf('?') < 0 ? "?" : "&") + param;
	}
}
