package unnamed;

/**
 * The answer to the update check: the newest version and where to get it.
 */
public final class UpdateResult {
	public AppConfig status;
	public String version;
	public String releaseDate;
	public String downloadUrl;

	public UpdateResult(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		version = node.getString("Version");
		releaseDate = node.getString("ReleaseDate");
		downloadUrl = node.getString("DownloadUrl");
	}
}
