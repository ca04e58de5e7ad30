package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Actions shown together; the first one opens when the group is chosen.
 */
public final class ActionGroup implements Serializable {
	public int id;
	public ArrayList<ActionItem> items;

	public ActionGroup(JsonNode node) {
		id = node.getInt("ID");
		items = ActionItem.listOf(node, "ActionItems");
	}
}
