package unnamed;

/**
 * One size of an uploaded picture.
 */
public final class PicInfo {
	public long picId;
	public String url;

	public PicInfo(JsonNode node) {
		picId = node.getLong("PicID");
		url = node.getString("Url");
	}
}
