package unnamed;

/**
 * The server's answer to redeeming a coupon code: the coupon that the code gave.
 */
public final class CouponDrawResponse {
	public AppConfig status;
	public CouponItem data;

	public CouponDrawResponse(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		data = new CouponItem(node.getObject("Data"));
	}
}
