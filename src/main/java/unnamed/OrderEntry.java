package unnamed;

/**
 * One shop's part of an order: whom the order goes to (b) and whom it is paid to (c).
 */
public final class OrderEntry {
	public String b;
	public String c;

	public OrderEntry(JsonNode node) {
		b = node.getString("UID");
		c = node.getString("PayUID");
	}
}
