/*
 * Holds the status and the Data string, which is null when the key is absent.
 */
package unnamed;

/**
 * The answer to a check-in.
 */
public final class ImageLoadResult {
	public AppConfig status;
	public String data;

	public ImageLoadResult(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		data = node.has("Data") ? node.getString("Data") : null;
	}
}
