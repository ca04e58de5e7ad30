/*
 * Reads the status, then each Entries element in the server's order into data.entries. A missing
 * Entries key leaves the list empty.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The logistics entries of one shipment, newest first.
 */
public final class LogisticInfo {
	public AppConfig status;
	public Data data = new Data();

	public LogisticInfo(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		for (JsonNode entry : node.getList("Entries"))
			data.entries.add(new LogisticEntry(entry));
	}

	public static final class Data {
		public ArrayList<LogisticEntry> entries = new ArrayList<LogisticEntry>();
	}
}
