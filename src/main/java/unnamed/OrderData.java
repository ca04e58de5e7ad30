package unnamed;

import java.util.ArrayList;

/**
 * What the server says about an order before it is submitted: whether the user has addresses (a),
 * the receiver (g), the coupons (k), the order's identity (h), its shops (f).
 */
public final class OrderData {
	public boolean a;
	public ReceiverAddress g;
	public ArrayList<CouponItem> k;
	public String h;
	public ArrayList<OrderEntry> f = new ArrayList<OrderEntry>();
	public ActionItem submitAction;

	public OrderData(JsonNode node) {
		a = node.getBoolean("HasReceiver");
		if (node.has("Receiver"))
			g = new ReceiverAddress(node.getObject("Receiver"));
		k = CouponItem.listOf(node, "Coupons");
		h = node.getString("OrderIdentity");
		for (JsonNode entry : node.getList("Entries"))
			f.add(new OrderEntry(entry));
		if (node.has("SubmitAction"))
			submitAction = new ActionItem(node.getObject("SubmitAction"));
	}
}
