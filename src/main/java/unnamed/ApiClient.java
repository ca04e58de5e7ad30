package unnamed;

import android.content.Context;

/**
 * The shop server's calls that several screens share.
 */
public final class ApiClient {
	// home screen, web pages, viewers

	// accounts

	public static HomePageResult loadHomePage(Context context, String actionParam, int page, int pageSize)
			throws Exception {
		return new HomePageResult(HttpClient.request(context, ServerConfig.getServerUrl(context, "")
				+ "/weshop/user/WsPersonalCenter." + ServerConfig.pageExtension + "?CurrentPage=" + page
				+ "&PageSize=" + pageSize + "&" + actionParam + ServerConfig.getCommonParams(context), 0, false, false));
	}

	public static ImageLoadResult fetchImageLoadResult(Context context, String actionParam) throws Exception {
		return new ImageLoadResult(HttpClient.request(context, ServerConfig.getServerUrl(context, "")
				+ "/weshop/user/WsCheckIn." + ServerConfig.pageExtension + "?" + actionParam
				+ ServerConfig.getCommonParams(context), 0, false, false));
	}

	// shop home, item detail, comments

	// order submit

	// paying

	// after the order

	// around shops, maps, share
}
