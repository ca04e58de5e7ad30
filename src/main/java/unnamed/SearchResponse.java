/*
 * Reads one page of search hits: each entry of Items becomes an Item with its id, title and price,
 * and PageInfo gives the page and record counts.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One page of the items that match a search.
 */
public final class SearchResponse {
	public AppConfig status;
	/**
	 * Both are created at declaration, so the constructor only fills them and a response never
	 * holds a null list or page info.
	 */
	public ArrayList<Item> items = new ArrayList<Item>();
	public PageInfo pageInfo = new PageInfo();

	public SearchResponse(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		for (JsonNode item : node.getList("Items"))
			items.add(new Item(item));
		pageInfo.pageCount = node.getObject("PageInfo").getInt("PageCount");
		pageInfo.recordCount = node.getObject("PageInfo").getInt("RecordCount");
	}

	public static final class Item {
		public long itemId;
		public String title;
		public String price;

		Item(JsonNode node) {
			itemId = node.getLong("ItemID");
			title = node.getString("Title");
			price = node.getString("Price");
		}
	}

	public static final class PageInfo {
		public int pageCount;
		public int recordCount;
	}
}
