package unnamed;

/**
 * The server's answer to adding a receiver address: the new address's id.
 */
public final class ReceiverAddressSubmitResult {
	public AppConfig status;
	public int addressId;

	public ReceiverAddressSubmitResult(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		addressId = node.getInt("AddressID");
	}
}
