package unnamed;

/**
 * One logistics entry: its date ("yyyy-MM-dd HH:mm:ss") and what happened.
 */
public final class LogisticEntry {
	public String date;
	public String description;
	public String dayLabel = "";

	public LogisticEntry(JsonNode node) {
		date = node.getString("Date");
		description = node.getString("Text");
	}
}
