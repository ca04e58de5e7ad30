package unnamed;

/**
 * One line of a cart order: a named item with its price, or a spec line of a shop group.
 */
public class CartItem {
	public String name;
	public String spec;
	public String size;
	public String tag;
	public String discount;
	public double price;
	public int count;
	public int groupId;
	public int tagType;
	public int discountType;
	public boolean hasCoupons;
	public Color color;
	public String remark = "";

	public CartItem(JsonNode node) {
		if (node.has("Name"))
			name = node.getString("Name");
		spec = node.getString("Spec");
		size = node.getString("Size");
		tag = node.getString("Tag");
		discount = node.getString("Discount");
		price = node.getDouble("Price");
		count = node.getInt("Count");
		groupId = node.getInt("GroupID");
		tagType = node.getInt("TagType");
		discountType = node.getInt("DiscountType");
		hasCoupons = node.getBoolean("HasCoupons");
		color = new Color(node.getString("Color"));
	}

	/** A colour's name. */
	public static final class Color {
		private String text;

		Color(String text) {
			this.text = text;
		}

		public CharSequence getText() {
			return text;
		}
	}
}
