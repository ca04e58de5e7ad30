package unnamed;

import java.util.ArrayList;

/**
 * The StatusInfo of a server answer.
 */
public final class AppConfig implements java.io.Serializable {
	public boolean success;
	public String message;
	public int returnCode;
	public int status;
	public boolean hideRetry;
	public ArrayList<ActionItem> actionItems;

	public AppConfig(JsonNode node) {
		success = node.getBoolean("Success");
		message = node.getString("Message");
		returnCode = node.getInt("ReturnCode");
		status = node.getInt("Status");
		hideRetry = node.getBoolean("HideRetry");
		actionItems = ActionItem.listOf(node, "ActionItems");
	}
}
