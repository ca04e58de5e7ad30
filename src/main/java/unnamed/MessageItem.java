package unnamed;

/**
 * One private message; time is blanked when it follows the previous one closely.
 */
public final class MessageItem {
	public String content;
	public String time;
	public boolean fromMe;

	public MessageItem(JsonNode node) {
		content = node.getString("Content");
		time = node.getString("Time");
		fromMe = node.getBoolean("FromMe");
	}
}
