package unnamed;

/**
 * One comment or repost of a Weibo post.
 */
public final class ShopItem {
	public String name;
	public String text;

	public ShopItem(JsonNode node) {
		name = node.getString("Name");
		text = node.getString("Text");
	}

	@Override
	public String toString() {
		return name + ": " + text;
	}
}
