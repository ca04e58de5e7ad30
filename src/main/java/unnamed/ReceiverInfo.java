/*
 * Reads the server's answer listing the user's receiver addresses: the status from StatusInfo and
 * the addresses from the Receivers list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's receiver addresses.
 */
public class ReceiverInfo implements Serializable {
	public AppConfig status;
	public ArrayList<ReceiverAddress> addresses;

	public ReceiverInfo(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		addresses = ReceiverAddress.listOf(node, "Receivers");
	}
}
