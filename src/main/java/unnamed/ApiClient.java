package unnamed;

import android.content.Context;

import cn.zhui.client3171282.MapCardActivity;

import java.net.URLEncoder;

/**
 * The shop server's calls that several screens share.
 */
public final class ApiClient {
	// home screen, web pages, viewers

	// accounts

	// shop home, item detail, comments

	// order submit

	// paying

	// after the order

	// around shops, maps, share

	public static ShopListResult getShopList(Context context, int categoryId, String keyword, int page,
			int size) throws Exception {
		return new ShopListResult(HttpClient.request(context, ServerConfig.getServerUrl(context, "")
				+ "/weshop/shoploc/WsLocList." + ServerConfig.pageExtension + "?CategoryID=" + categoryId
				+ "&Keyword=" + URLEncoder.encode(keyword, "UTF-8") + "&CurrentPage=" + page + "&PageSize=" + size
				+ ServerConfig.getCommonParams(context), 0, true, false));
	}

	public static WeiboDetailResult getWeiboDetail(Context context, int weiboId, int page, boolean reposts)
			throws Exception {
		return new WeiboDetailResult(HttpClient.request(context, ServerConfig.getServerUrl(context, "")
				+ "/weshop/weibo/WsWeiboReplies." + ServerConfig.pageExtension + "?WeiboID=" + weiboId
				+ "&Reposts=" + reposts + "&CurrentPage=" + page + ServerConfig.getCommonParams(context), 0, true,
				false));
	}

	public static MapCard getMapCard(Context context, String locId) throws Exception {
		return new MapCard(HttpClient.request(context, ServerConfig.getServerUrl(context, "")
				+ "/weshop/shoploc/WsMapCard." + ServerConfig.pageExtension + "?locId=" + locId
				+ ServerConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * The map image of a place: the card's image address, centred on the place.
	 */
	public static String buildUrl(MapCardActivity activity, String imageUrl, double latitude, double longitude) {
		return AppUtils.resolveImageUrl(activity, AppUtils.buildImageUrl(activity, imageUrl, 0, 0),
				"center=" + latitude + "," + longitude + "&zoom=" + activity.zoomLevel);
	}
}
