package unnamed;

import java.util.ArrayList;

/**
 * What the server says about an order before it is submitted: whether the user has addresses, the
 * receiver, the coupons, the order's identity, its shops.
 */
public final class OrderData {
	public boolean hasReceiver;
	public ReceiverAddress receiver;
	public ArrayList<CouponItem> coupons;
	public String orderIdentity;
	public ArrayList<OrderEntry> entries = new ArrayList<OrderEntry>();
	public ActionItem submitAction;

	public OrderData(JsonNode node) {
		hasReceiver = node.getBoolean("HasReceiver");
		if (node.has("Receiver"))
			receiver = new ReceiverAddress(node.getObject("Receiver"));
		coupons = CouponItem.listOf(node, "Coupons");
		orderIdentity = node.getString("OrderIdentity");
		for (JsonNode entry : node.getList("Entries"))
			entries.add(new OrderEntry(entry));
		if (node.has("SubmitAction"))
			submitAction = new ActionItem(node.getObject("SubmitAction"));
	}
}
