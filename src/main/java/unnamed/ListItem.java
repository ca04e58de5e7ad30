package unnamed;

/**
 * One image of a picture grid (LayoutImageView): its address and the id the viewer opens.
 */
public final class ListItem {
	public String sourceId = "";
	public String imageUrl = "";

	public ListItem(JsonNode node) {
		sourceId = node.getString("SourceID");
		imageUrl = node.getString("ImageUrl");
	}
}
