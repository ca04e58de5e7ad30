/*
 * Reads a Weibo post's reply page: each entry of ReplyPage.Items becomes a ShopItem,
 * ReplyPage.Next marks a following page, and PageInfo gives the page count.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One page of a Weibo post's comments or reposts; replyPage.next is null on the last page.
 */
public final class WeiboDetailResult {
	public AppConfig status;
	public Data data = new Data();
	public PageInfo pageInfo = new PageInfo();

	public WeiboDetailResult(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		JsonNode page = node.getObject("ReplyPage");
		for (JsonNode item : page.getList("Items"))
			data.replyPage.items.add(new ShopItem(item));
		// has() is checked so that an answer without Next leaves next null, which is how the last
		// page is marked.
		data.replyPage.next = page.has("Next") ? page.getString("Next") : null;
		pageInfo.pageCount = node.getObject("PageInfo").getInt("PageCount");
	}

	public static final class Data {
		public final ReplyPage replyPage = new ReplyPage();
	}

	public static final class ReplyPage {
		public final ArrayList<ShopItem> items = new ArrayList<ShopItem>();
		public String next;
	}

	public static final class PageInfo {
		public int pageCount;
	}
}
