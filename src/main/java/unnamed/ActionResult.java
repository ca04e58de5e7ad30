package unnamed;

/**
 * The server's answer to an action page's request: its status and the text to show.
 */
public final class ActionResult {
	public final AppConfig status;
	public final String content;

	public ActionResult(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		content = node.getString("Content");
	}
}
