package unnamed;

import java.io.Serializable;

/**
 * A buyer's photo on an item's page.
 */
public final class HpPhotoItem implements Serializable {
	public String photoUrl;
	public long uid;

	public HpPhotoItem(JsonNode node) {
		photoUrl = node.getString("PhotoUrl");
		uid = node.getLong("Uid");
	}
}
