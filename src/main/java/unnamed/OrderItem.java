/*
 * Parses one row of an order detail. The raw product node is kept, or null when there is none, and
 * the numeric price is wrapped in an OrderPrice.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One row of an order's detail; a row without a product is the summary.
 */
public final class OrderItem {
	public JsonNode product;
	public String imageUrl;
	public String badge;
	public String name;
	public String spec;
	public OrderPrice price;
	public int quantity;
	public ArrayList<ActionItem> actions;
	public ActionItem action;

	public OrderItem(JsonNode node) {
		// A null product marks the summary row.
		product = node.has("Product") ? node.getObject("Product") : null;
		imageUrl = node.getString("ImageUrl");
		badge = node.getString("Badge");
		name = node.getString("Name");
		spec = node.getString("Spec");
		// Kept as a double; OrderPrice.format shows it with two decimals, so 12.5 becomes "12.50".
		price = new OrderPrice(node.getDouble("Price"));
		// The quantity comes from the "Count" key.
		quantity = node.getInt("Count");
		actions = ActionItem.listOf(node, "Actions");
		action = new ActionItem(node.getObject("Action"));
	}
}
