/*
 * Reads the personal center answer: header strings from User, one PersonalCenterItem per Items
 * entry, and the CheckIn object's action, completed flag and count in userState.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The personal center page: the user's header, the rows and the check-in counter.
 */
public final class HomePageResult implements Serializable {
	public transient AppConfig status;
	public String name;
	public String level;
	public String tip;
	public String points;
	public String avatarUrl;
	public ArrayList<PersonalCenterItem> items = new ArrayList<PersonalCenterItem>();
	public PersonalCenterUserState userState = new PersonalCenterUserState();

	public HomePageResult(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		JsonNode user = node.getObject("User");
		name = user.getString("Name");
		level = user.getString("Level");
		tip = user.getString("Tip");
		points = user.getString("Points");
		avatarUrl = user.getString("AvatarUrl");
		for (JsonNode item : node.getList("Items"))
			items.add(new PersonalCenterItem(item));
		// A missing User or CheckIn reads as an empty node, giving empty strings, false and 0
		// rather than a null error.
		JsonNode checkIn = node.getObject("CheckIn");
		// Always creates an ActionItem, even from an empty node, so userState.action is never null
		// after this.
		userState.action = new ActionItem(checkIn.getObject("Action"));
		userState.completed = checkIn.getBoolean("Completed");
		userState.count = checkIn.getInt("Count");
	}
}
