/*
 * Reads one page of the around-shops list: the status, the optional paging, every location as a
 * ShopInfo, every category, and the page's actions.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the around-shops list, with the categories and the actions that go with it.
 */
public final class ShopListResult implements Serializable {
	public AppConfig status;
	public Paging paging;
	public ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();
	public ArrayList<ShopCategory> categories = new ArrayList<ShopCategory>();
	/**
	 * Unlike shops and categories, this is not created up front; it holds whatever
	 * ActionItem.listOf returns.
	 */
	public ArrayList<ActionItem> actions;

	public ShopListResult(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		// paging stays null when the answer has no PageInfo, so readers must check it first.
		if (node.has("PageInfo"))
			paging = new Paging(node.getObject("PageInfo"));
		for (JsonNode shop : node.getList("Locations"))
			shops.add(new ShopInfo(shop));
		for (JsonNode category : node.getList("Categories"))
			categories.add(new ShopCategory(category));
		actions = ActionItem.listOf(node, "ActionItems");
	}

	public static final class Paging implements Serializable {
		public int page;
		public int pageCount;

		Paging(JsonNode node) {
			page = node.getInt("CurrentPage");
			pageCount = node.getInt("PageCount");
		}
	}
}
