package unnamed;

/**
 * A page that the server sends as HTML (detail.content).
 */
public final class PageResult {
	public AppConfig status;
	public Detail detail;

	public PageResult(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		detail = new Detail();
		detail.content = node.getObject("Detail").getString("Content");
	}

	public static final class Detail {
		public String content;
	}
}
