package unnamed;

/**
 * The server's answer to submitting an order: the order id (a), the status (b), whether it is to
 * be paid (c) and the pay types (d).
 */
public final class SubmitOrderResult {
	public long a;
	public AppConfig b;
	public boolean c;
	public PayTypeList d;

	public SubmitOrderResult(JsonNode node) {
		b = new AppConfig(node.getObject("StatusInfo"));
		a = node.getLong("TID");
		c = node.getBoolean("NeedPay");
		d = new PayTypeList(node);
	}
}
