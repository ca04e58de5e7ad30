/*
 * Builds the app's server config from one JsonNode. The constructor reads the home actions, one
 * ActionGroup for each element of "ActionGroups", two flags and the home URL. StartPage and Advert
 * are built only when their keys are present, so either may stay null. HtmlPage is a separate
 * parser that takes its own node. The raw node is kept next to the parsed fields.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The app's config from the server: the home actions and the action groups.
 */
public final class MainConfig {
	public ArrayList<ActionItem> actions;
	/**
	 * Initialised at declaration so the constructor can append to it; groups keep the order of the
	 * "ActionGroups" array.
	 */
	public ArrayList<ActionGroup> actionGroups = new ArrayList<ActionGroup>();
	public boolean hideAccount;
	public boolean badgeEnabled;
	public String homeUrl;
	public StartPage startPage;
	public Advert advert;
	public JsonNode node;
	public JsonNode notice;

	public MainConfig(JsonNode node) {
		actions = ActionItem.listOf(node, "Actions");
		for (JsonNode group : node.getList("ActionGroups"))
			actionGroups.add(new ActionGroup(group));
		hideAccount = node.getBoolean("HideAccount");
		badgeEnabled = node.getBoolean("BadgeEnabled");
		homeUrl = node.getString("HomeUrl");
		// Without a "StartPage" key, startPage stays null, so readers must check it before use.
		if (node.has("StartPage"))
			startPage = new StartPage(node.getObject("StartPage"));
		if (node.has("Advert"))
			advert = new Advert(node.getObject("Advert"));
		// The whole source node is kept, so keys not parsed here can still be read from it.
		this.node = node;
		// Unlike StartPage and Advert, Notice is read without a has() check.
		notice = node.getObject("Notice");
	}

	/** The start page's image, shown over the home screen for displayTime ms. */
	public static final class StartPage {
		public String imageUrl;
		public int clickAction;
		public long displayTime;
		public ArrayList<ActionItem> actions;

		StartPage(JsonNode node) {
			imageUrl = node.getString("ImageUrl");
			clickAction = node.getInt("ClickAction");
			displayTime = node.getLong("DisplayTime");
			actions = ActionItem.listOf(node, "Actions");
		}
	}

	/** The advert that web pages (PhoneGap) show first; popupInterval in minutes. */
	public static final class Advert {
		public int type;
		public long displayDuration;
		public int popupInterval;
		public int backgroundColor;
		public boolean closeOnTouch;
		public ArrayList<ActionItem> actions;
		public String imageUrl;

		Advert(JsonNode node) {
			type = node.getInt("Type");
			displayDuration = node.getLong("DisplayDuration");
			popupInterval = node.getInt("PopupInterval");
			// Read as a long, then cast to int, which keeps only the low 32 bits. For example,
			// 4281558681 (0xFF336699) becomes -13408615, the same bit pattern.
			backgroundColor = (int) node.getLong("BackgroundColor");
			closeOnTouch = node.getBoolean("CloseOnTouch");
			actions = ActionItem.listOf(node, "Actions");
			imageUrl = node.getString("ImageUrl");
		}
	}

	/** How HTML mode pages (HtmlModeActivity) show: navigation, floating buttons, popup icon. */
	public static final class HtmlPage {
		public String url;
		public boolean showNav;
		public boolean floatButtonEnabled;
		public int iconAction;
		public String iconUrl;
		public ArrayList<ActionItem> iconActions;
		public long iconTime;

		public HtmlPage(JsonNode node) {
			url = node.getString("Url");
			showNav = node.getBoolean("ShowNav");
			floatButtonEnabled = node.getBoolean("FloatButton");
			iconAction = node.getInt("IconAction");
			iconUrl = node.getString("IconUrl");
			iconActions = ActionItem.listOf(node, "IconActions");
			iconTime = node.getLong("IconTime");
		}
	}
}
