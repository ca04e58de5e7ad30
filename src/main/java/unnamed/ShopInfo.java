package unnamed;

import java.io.Serializable;

/**
 * A shop near the user; content is its detail page (HTML), sent only with the details.
 */
public final class ShopInfo implements Serializable {
	public int id;
	public String avatarUrl;
	public String name;
	public String businessHours;
	public String address;
	public int discountType;
	public String content;

	public ShopInfo(JsonNode node) {
		id = node.getInt("ID");
		avatarUrl = node.getString("AvatarUrl");
		name = node.getString("Name");
		businessHours = node.getString("BusinessHours");
		address = node.getString("Address");
		discountType = node.getInt("DiscountType");
		content = node.getString("Content");
	}
}
