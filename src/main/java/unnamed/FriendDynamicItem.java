/*
 * Builds a feed entry from JSON, keeping Content as null when the key is absent, whereas other
 * strings read as empty. It parses Images into ListItems and a nested Inner entry recursively.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of the friends' feed: a text, or pictures; type 4 shares another entry.
 */
public final class FriendDynamicItem implements Serializable {
	public int type;
	public String userName;
	public String avatarUrl;
	public String time;
	public String title;
	public String content;
	public ArrayList<ListItem> images = new ArrayList<ListItem>();
	public FriendDynamicItem innerItem;

	public FriendDynamicItem(JsonNode node) {
		type = node.getInt("Type");
		userName = node.getString("UserName");
		avatarUrl = node.getString("AvatarUrl");
		time = node.getString("Time");
		title = node.getString("Title");
		content = node.has("Content") ? node.getString("Content") : null;
		for (JsonNode image : node.getList("Images"))
			images.add(new ListItem(image));
		// Recursion depth follows how deeply the answer nests Inner objects.
		if (node.has("Inner"))
			innerItem = new FriendDynamicItem(node.getObject("Inner"));
	}
}
