package unnamed;

/**
 * The answer to a shop's details: the shop, or none.
 */
public final class ShopDetail {
	public ShopInfo shopInfo;

	public ShopDetail(JsonNode node) {
		if (node.has("LocInfo"))
			shopInfo = new ShopInfo(node.getObject("LocInfo"));
	}
}
