package unnamed;

import java.util.ArrayList;

/**
 * The server's answer with a list (or a page) of the user's coupons.
 */
public final class CouponListResponse {
	public AppConfig status;
	public ArrayList<CouponItem> coupons;
	public ArrayList<CouponItem> extraCoupons;
	public PageInfo pageInfo;

	public CouponListResponse(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		coupons = CouponItem.listOf(node, "Coupons");
		extraCoupons = CouponItem.listOf(node, "ExtraCoupons");
		if (node.has("PageInfo"))
			pageInfo = new PageInfo(node.getObject("PageInfo"));
	}

	/** Where a page stands in the whole list. */
	public static final class PageInfo {
		public int totalCount;
		public int totalPages;

		PageInfo(JsonNode node) {
			totalCount = node.getInt("TotalCount");
			totalPages = node.getInt("TotalPages");
		}
	}
}
