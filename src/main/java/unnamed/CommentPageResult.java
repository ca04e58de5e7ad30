/*
 * Reads one comment page from a server answer: the status, the page number and page count from
 * PageInfo, and each Comments entry as a CommentItem in the server's order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One page of an item's comments.
 */
public final class CommentPageResult {
	public AppConfig status;
	public Paging paging = new Paging();
	public ArrayList<CommentItem> comments = new ArrayList<CommentItem>();

	public CommentPageResult(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		// A missing PageInfo reads as an empty node, so both numbers become 0.
		paging.page = node.getObject("PageInfo").getInt("CurrentPage");
		paging.pageCount = node.getObject("PageInfo").getInt("PageCount");
		for (JsonNode comment : node.getList("Comments"))
			comments.add(new CommentItem(comment));
	}

	public static final class Paging {
		public int page;
		public int pageCount;
	}
}
