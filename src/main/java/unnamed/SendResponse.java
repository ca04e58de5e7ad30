package unnamed;

/**
 * The server's answer to a sent message: the message as stored.
 */
public final class SendResponse {
	public AppConfig status;
	public MessageItem message;

	public SendResponse(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		message = new MessageItem(node.getObject("Message"));
	}
}
