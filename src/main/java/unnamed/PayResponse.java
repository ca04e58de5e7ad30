package unnamed;

/**
 * The server's answer to a pay request: the data that the pay SDK takes (null when there is none).
 */
public final class PayResponse {
	public AppConfig status;
	public String payData;
	public String verifyKey;

	public PayResponse(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		payData = node.has("PayData") ? node.getString("PayData") : null;
		verifyKey = node.getString("VerifyKey");
	}
}
