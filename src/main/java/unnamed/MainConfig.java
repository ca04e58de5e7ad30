package unnamed;

import java.util.ArrayList;

/**
 * The app's config from the server: the home actions and the action groups.
 */
public final class MainConfig {
	public ArrayList<ActionItem> actions;
	public ArrayList<ActionGroup> actionGroups = new ArrayList<ActionGroup>();
	public boolean hideAccount;
	public boolean badgeEnabled;

	public MainConfig(JsonNode node) {
		actions = ActionItem.listOf(node, "Actions");
		for (JsonNode group : node.getList("ActionGroups"))
			actionGroups.add(new ActionGroup(group));
		hideAccount = node.getBoolean("HideAccount");
		badgeEnabled = node.getBoolean("BadgeEnabled");
	}
}
