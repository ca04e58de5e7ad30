/*
 * Parses one feed page: the page number and page count from PageInfo, and each Items entry.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the friends' feed.
 */
public final class FriendDynamicList implements Serializable {
	/**
	 * Transient, so a serialized copy keeps paging and items, and status comes back as null.
	 */
	public transient AppConfig status;
	public Paging paging = new Paging();
	public ArrayList<FriendDynamicItem> items = new ArrayList<FriendDynamicItem>();

	public FriendDynamicList(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		paging.currentPage = node.getObject("PageInfo").getInt("CurrentPage");
		paging.totalPage = node.getObject("PageInfo").getInt("PageCount");
		for (JsonNode item : node.getList("Items"))
			items.add(new FriendDynamicItem(item));
	}

	/**
	 * Serializable so that paging survives when the page object is serialized.
	 */
	public static final class Paging implements Serializable {
		public int currentPage;
		public int totalPage;
	}
}
