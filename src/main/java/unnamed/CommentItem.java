/*
 * One comment from the server's comment list, with its author, its text, whether it may be
 * deleted, and its attached images parsed as ListItems.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One comment on an item, with its pictures.
 */
public final class CommentItem implements Serializable {
	public long commentId;
	public long userId;
	/**
	 * Read from "HpUid", kept apart from UserID.
	 */
	public long homepageUserId;
	public String avatarUrl;
	public String userName;
	public String time;
	public String content;
	public int badgeType;
	public boolean deletable;
	/**
	 * Starts empty, so a comment with no images has an empty list rather than null.
	 */
	public ArrayList<ListItem> images = new ArrayList<ListItem>();

	public CommentItem(JsonNode node) {
		commentId = node.getLong("CommentID");
		userId = node.getLong("UserID");
		homepageUserId = node.getLong("HpUid");
		avatarUrl = node.getString("AvatarUrl");
		userName = node.getString("UserName");
		time = node.getString("Time");
		content = node.getString("Content");
		badgeType = node.getInt("BadgeType");
		deletable = node.getBoolean("Deletable");
		for (JsonNode image : node.getList("Images"))
			images.add(new ListItem(image));
	}
}
