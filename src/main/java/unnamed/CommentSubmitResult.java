package unnamed;

/**
 * The server's answer to a new comment.
 */
public final class CommentSubmitResult {
	public AppConfig status;

	public CommentSubmitResult(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
	}
}
