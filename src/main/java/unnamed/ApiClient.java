/*
 * Wraps the shop server's shared endpoints. Each call adds a path, the configured page extension,
 * its query and ServerConfig's common parameters to the base server URL. It sends the request with
 * HttpClient.request and wraps the parsed JSON in a result type. The calls throw on network or
 * parse failure, so callers run them off the UI thread and catch errors. Only the two dialog
 * helpers at the end touch the UI.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.MapCardActivity;
import cn.zhui.client3171282.R;

import java.net.URLEncoder;

/**
 * The shop server's calls that several screens share.
 */
public final class ApiClient {
	/**
	 * actionParam is added after "&" as given, so it must already be an encoded "key=value" query.
	 */
	public static HomePageResult loadHomePage(Context context, String actionParam, int page, int pageSize)
			throws Exception {
		return new HomePageResult(HttpClient.request(context, ServerConfig.getServerUrl(context, "")
				+ "/weshop/user/WsPersonalCenter." + ServerConfig.pageExtension + "?CurrentPage=" + page
				+ "&PageSize=" + pageSize + "&" + actionParam + ServerConfig.getCommonParams(context), 0, false, false));
	}

	/**
	 * The check-in endpoint's whole query is actionParam as given, followed by the common
	 * parameters.
	 */
	public static ImageLoadResult fetchImageLoadResult(Context context, String actionParam) throws Exception {
		return new ImageLoadResult(HttpClient.request(context, ServerConfig.getServerUrl(context, "")
				+ "/weshop/user/WsCheckIn." + ServerConfig.pageExtension + "?" + actionParam
				+ ServerConfig.getCommonParams(context), 0, false, false));
	}
	/**
	 * The url is joined straight after the server address and page parameters follow with "&", so
	 * url must already include its "?" query.
	 */
	public static CommentPageResult getCommentList(BaseActivity activity, String url, int page, int size) throws Exception {
		return new CommentPageResult(HttpClient.request(activity, ServerConfig.getServerUrl(activity, "") + url
				+ "&CurrentPage=" + page + "&PageSize=" + size + ServerConfig.getCommonParams(activity), 0, true, false));
	}

	/**
	 * Only the comment text is URL-encoded; the ids, picIds and orderParams are put into the query
	 * as given.
	 */
	public static CommentSubmitResult submitComment(BaseActivity activity, long sid, String text, long replyCommentId,
			long replyUserId, long uid, String picIds, String orderParams) throws Exception {
		return new CommentSubmitResult(HttpClient.request(activity, ServerConfig.getServerUrl(activity, "")
				+ "/weshop/item/WsCommentAdd." + ServerConfig.pageExtension + "?sid=" + sid + "&uid=" + uid
				+ "&Content=" + URLEncoder.encode(text) + "&ReplyCommentID=" + replyCommentId + "&ReplyUserID="
				+ replyUserId + "&PicIDs=" + picIds + "&" + orderParams + ServerConfig.getCommonParams(activity), 0,
				true, false));
	}

	/**
	 * Returns only the StatusInfo part of the answer, so callers read success and message from it.
	 */
	public static AppConfig deleteComment(BaseActivity activity, long commentId) throws Exception {
		return new AppConfig(HttpClient.request(activity, ServerConfig.getServerUrl(activity, "")
				+ "/weshop/item/WsCommentDel." + ServerConfig.pageExtension + "?CommentID=" + commentId
				+ ServerConfig.getCommonParams(activity), 0, true, false).getObject("StatusInfo"));
	}

	/**
	 * Pages through the friends' feed with the page number and page size.
	 */
	public static FriendDynamicList getFriendDynamicList(Context context, int page, int size) throws Exception {
		return new FriendDynamicList(HttpClient.request(context, ServerConfig.getServerUrl(context, "")
				+ "/weshop/user/WsFriendDynamics." + ServerConfig.pageExtension + "?CurrentPage=" + page
				+ "&PageSize=" + size + ServerConfig.getCommonParams(context), 0, true, false));
	}
	/**
	 * Sends only the common parameters after "?", because this endpoint lists the user's
	 * receivers.
	 */
	public static ReceiverInfo getReceiverInfo(android.content.Context context) throws Exception {
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverList." + ServerConfig.pageExtension
				+ "?" + ServerConfig.getCommonParams(context);
		return new ReceiverInfo(HttpClient.request(context, url, 0, true, false));
	}

	/**
	 * Asks for a price quote for a buy count of one SKU delivered to a receiver; nothing is
	 * ordered by this call.
	 */
	public static OrderSubmitResult getOrderPrice(cn.zhui.client3171282.BaseActivity activity, String itemId, int count, long receiverId, long skuId)
			throws Exception {
		String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderPrice." + ServerConfig.pageExtension
				+ "?ItemId=" + itemId + "&SkuId=" + skuId + "&BuyCount=" + count + "&ReceiverId=" + receiverId
				+ ServerConfig.getCommonParams(activity);
		return new OrderSubmitResult(HttpClient.request(activity, url, 0, true, false));
	}

	/**
	 * Called once per level: pass a region's id to get its child regions, and CityListResult tells
	 * whether there are any.
	 */
	public static CityListResult loadCityList(cn.zhui.client3171282.BaseActivity activity, int parentId) throws Exception {
		String url = ServerConfig.getServerUrl(activity, "") + "/weshop/user/WsCityList." + ServerConfig.pageExtension
				+ "?ParentID=" + parentId + ServerConfig.getCommonParams(activity);
		return new CityListResult(HttpClient.request(activity, url, 0, true, false));
	}

	/**
	 * The four free-text fields are UTF-8 URL-encoded; the numeric ids and the IsDefault flag go
	 * in as written.
	 */
	public static AppConfig updateReceiverAddress(cn.zhui.client3171282.BaseActivity activity, ReceiverAddress address) throws Exception {
		String url = ServerConfig.getServerUrl(activity, "") + "/weshop/user/WsReceiverUpdate." + ServerConfig.pageExtension
				+ "?ID=" + address.id + "&Province=" + address.provinceId + "&City=" + address.cityId + "&District="
				+ address.districtId + "&postCode=" + java.net.URLEncoder.encode(address.postCode, "UTF-8") + "&address="
				+ java.net.URLEncoder.encode(address.address, "UTF-8") + "&receiverName=" + java.net.URLEncoder.encode(address.receiverName, "UTF-8")
				+ "&mobileNumber=" + java.net.URLEncoder.encode(address.mobileNumber, "UTF-8") + "&IsDefault=" + address.isDefault
				+ ServerConfig.getCommonParams(activity);
		return new AppConfig(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
	}
	/**
	 * The OK button has no listener, so pressing it only closes the dialog.
	 */
	public static void showAlert(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(R.string.ok, null).show();
	}

	/**
	 * Returns the dialog so that the caller can dismiss it when its work ends.
	 */
	public static ProgressDialog showProgress(Activity activity, String title, String message, boolean indeterminate) {
		return ProgressDialog.show(activity, title, message, indeterminate);
	}
	/**
	 * The order to show comes from actionParam, which is added as given.
	 */
	public static OrderDetail fetchOrderDetail(BaseActivity activity, String actionParam) throws Exception {
		return new OrderDetail(HttpClient.request(activity, ServerConfig.getServerUrl(activity, "")
				+ "/weshop/order/WsOrderDetail." + ServerConfig.pageExtension + "?" + actionParam
				+ ServerConfig.getCommonParams(activity), 0, false, false));
	}

	/**
	 * Logistics for one order, chosen by actionParam as given.
	 */
	public static LogisticInfo loadLogistics(Context context, String actionParam) throws Exception {
		return new LogisticInfo(HttpClient.request(context, ServerConfig.getServerUrl(context, "")
				+ "/weshop/order/WsOrderLogistics." + ServerConfig.pageExtension + "?" + actionParam
				+ ServerConfig.getCommonParams(context), 0, false, false));
	}

	/**
	 * The keyword is UTF-8 encoded, so spaces and non-ASCII text reach the server intact.
	 */
	public static ShopListResult getShopList(Context context, int categoryId, String keyword, int page,
			int size) throws Exception {
		return new ShopListResult(HttpClient.request(context, ServerConfig.getServerUrl(context, "")
				+ "/weshop/shoploc/WsLocList." + ServerConfig.pageExtension + "?CategoryID=" + categoryId
				+ "&Keyword=" + URLEncoder.encode(keyword, "UTF-8") + "&CurrentPage=" + page + "&PageSize=" + size
				+ ServerConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * Reposts goes into the query as "true" or "false" and picks which replies the server lists.
	 */
	public static WeiboDetailResult getWeiboDetail(Context context, int weiboId, int page, boolean reposts)
			throws Exception {
		return new WeiboDetailResult(HttpClient.request(context, ServerConfig.getServerUrl(context, "")
				+ "/weshop/weibo/WsWeiboReplies." + ServerConfig.pageExtension + "?WeiboID=" + weiboId
				+ "&Reposts=" + reposts + "&CurrentPage=" + page + ServerConfig.getCommonParams(context), 0, true,
				false));
	}

	/**
	 * locId goes into the query as given.
	 */
	public static MapCard getMapCard(Context context, String locId) throws Exception {
		return new MapCard(HttpClient.request(context, ServerConfig.getServerUrl(context, "")
				+ "/weshop/shoploc/WsMapCard." + ServerConfig.pageExtension + "?locId=" + locId
				+ ServerConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * The map image of a place: the card's image address, centred on the place.
	 */
	public static String buildUrl(MapCardActivity activity, String imageUrl, double latitude, double longitude) {
		// For example, "/map.png" at latitude 31.2 and longitude 121.5 with zoomLevel 15 becomes
		// the server address + "/map.png?center=31.2,121.5&zoom=15", or gets "&center=…" if the
		// address already had a query.
		return AppUtils.resolveImageUrl(activity, AppUtils.buildImageUrl(activity, imageUrl, 0, 0),
				"center=" + latitude + "," + longitude + "&zoom=" + activity.zoomLevel);
	}
}
