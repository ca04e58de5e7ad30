package unnamed;

/**
 * One shop's part of an order: whom the order goes to and whom it is paid to.
 */
public final class OrderEntry {
	public String uid;
	public String payUid;

	public OrderEntry(JsonNode node) {
		uid = node.getString("UID");
		payUid = node.getString("PayUID");
	}
}
