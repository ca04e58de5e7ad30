package unnamed;

/**
 * The server's answer whether an order is paid.
 */
public final class PayCheckResult {
	public AppConfig status;
	public boolean paid;

	public PayCheckResult(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		paid = node.getBoolean("Paid");
	}
}
