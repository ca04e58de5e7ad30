package unnamed;

import java.io.Serializable;

/**
 * One entry of the personal center: a title, a value and the action it opens.
 */
public final class PersonalCenterItem implements Serializable {
	public String title;
	public String value;
	public ActionItem action;

	public PersonalCenterItem(JsonNode node) {
		title = node.getString("Title");
		value = node.getString("Value");
		action = new ActionItem(node.getObject("Action"));
	}
}
