package unnamed;

/**
 * The server's answer to a new comment: the comment as stored.
 */
public final class CommentSubmitResult {
	public AppConfig status;
	public CommentItem comment;

	public CommentSubmitResult(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		comment = new CommentItem(node.getObject("Comment"));
	}
}
