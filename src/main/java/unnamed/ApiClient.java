package unnamed;

/**
 * The shop server's calls that several screens share.
 */
public final class ApiClient {
	// home screen, web pages, viewers

	// accounts

	// shop home, item detail, comments

	// order submit
	public static ReceiverInfo a(android.content.Context context) throws Exception {
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverList." + ServerConfig.pageExtension
				+ "?" + ServerConfig.getCommonParams(context);
		return new ReceiverInfo(HttpClient.request(context, url, 0, true, false));
	}

	public static OrderSubmitResult a(cn.zhui.client3171282.BaseActivity activity, String itemId, int count, long receiverId, long skuId)
			throws Exception {
		String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderPrice." + ServerConfig.pageExtension
				+ "?ItemId=" + itemId + "&SkuId=" + skuId + "&BuyCount=" + count + "&ReceiverId=" + receiverId
				+ ServerConfig.getCommonParams(activity);
		return new OrderSubmitResult(HttpClient.request(activity, url, 0, true, false));
	}

	public static CityListResult loadCityList(cn.zhui.client3171282.BaseActivity activity, int parentId) throws Exception {
		String url = ServerConfig.getServerUrl(activity, "") + "/weshop/user/WsCityList." + ServerConfig.pageExtension
				+ "?ParentID=" + parentId + ServerConfig.getCommonParams(activity);
		return new CityListResult(HttpClient.request(activity, url, 0, true, false));
	}

	public static AppConfig updateReceiverAddress(cn.zhui.client3171282.BaseActivity activity, ReceiverAddress address) throws Exception {
		String url = ServerConfig.getServerUrl(activity, "") + "/weshop/user/WsReceiverUpdate." + ServerConfig.pageExtension
				+ "?ID=" + address.id + "&Province=" + address.provinceId + "&City=" + address.cityId + "&District="
				+ address.districtId + "&postCode=" + java.net.URLEncoder.encode(address.postCode, "UTF-8") + "&address="
				+ java.net.URLEncoder.encode(address.address, "UTF-8") + "&receiverName=" + java.net.URLEncoder.encode(address.receiverName, "UTF-8")
				+ "&mobileNumber=" + java.net.URLEncoder.encode(address.mobileNumber, "UTF-8") + "&IsDefault=" + address.isDefault
				+ ServerConfig.getCommonParams(activity);
		return new AppConfig(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
	}

	// paying

	// after the order

	// around shops, maps, share
}
