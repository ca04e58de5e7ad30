package unnamed;

/**
 * The server's answer to submitting an order: the order id, the status, whether it is to be paid
 * and the pay types.
 */
public final class SubmitOrderResult {
	public long tid;
	public AppConfig status;
	public boolean needPay;
	public PayTypeList payTypes;

	public SubmitOrderResult(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		tid = node.getLong("TID");
		needPay = node.getBoolean("NeedPay");
		payTypes = new PayTypeList(node);
	}
}
