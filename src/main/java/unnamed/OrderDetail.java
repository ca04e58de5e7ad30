/*
 * Parses one order's detail page: status info, actions, product rows in the order of "Items", and
 * the required Summary and Footer objects.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One order as its detail page shows it: product rows, then one summary row (no product).
 */
public final class OrderDetail {
	public AppConfig status;
	public ArrayList<ActionItem> actions;
	/**
	 * Initialised at declaration; the constructor appends one OrderItem per array element.
	 */
	public ArrayList<OrderItem> items = new ArrayList<OrderItem>();
	public Summary summary;
	public Footer footer;

	public OrderDetail(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		actions = ActionItem.listOf(node, "Actions");
		for (JsonNode item : node.getList("Items"))
			items.add(new OrderItem(item));
		// Summary and Footer are read without a has() check, unlike the optional parts of other
		// parsers.
		summary = new Summary(node.getObject("Summary"));
		footer = new Footer(node.getObject("Footer"));
	}

	public static final class Summary {
		/**
		 * Count, prices and fare are kept as strings and are not parsed as numbers.
		 */
		public String itemCount;
		public String productPrice;
		public String fare;

		Summary(JsonNode node) {
			itemCount = node.getString("ItemCount");
			productPrice = node.getString("ProductPrice");
			fare = node.getString("Fare");
		}
	}

	public static final class Footer {
		public String status;
		public String amount;

		Footer(JsonNode node) {
			status = node.getString("Status");
			amount = node.getString("Amount");
		}
	}
}
