/*
 * Holds one server-offered action, filled field by field from a JSON node or built empty with
 * defaults; ActionLauncher reads its type to choose the screen that opens it, and a BaseActivity
 * page gets the item itself as an extra.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One action that the server offers: its type says which screen shows it.
 */
public class ActionItem implements Serializable {
	public int actionType;
	public int actionId;
	public String title = "";
	public String iconUrl = "";
	public String url = "";
	public String actionParam = "";
	public String sourceId = "";
	public String zid = "";
	public String zidSuffix = "";
	public String serverUrl = "";
	public String data = "";
	public int uiControl;
	public int cacheTime;
	/**
	 * True by default, so both the empty constructor and a node without the key keep the page in
	 * history.
	 */
	public boolean keepHistory = true;
	public boolean selected;
	public boolean needsConfirm;
	public boolean commentMode;

	public ActionItem() {
	}

	public ActionItem(JsonNode node) {
		actionType = node.getInt("Type");
		actionId = node.getInt("ID");
		title = node.getString("Title");
		iconUrl = node.getString("IconUrl");
		url = node.getString("Url");
		actionParam = node.getString("Param");
		sourceId = node.getString("SourceID");
		zid = node.getString("ZID");
		zidSuffix = node.getString("ZIDSuffix");
		serverUrl = node.getString("ServerUrl");
		data = node.getString("Data");
		uiControl = node.getInt("UIControl");
		cacheTime = node.getInt("CacheTime");
		// A missing "KeepHistory" key leaves the value true, and only an explicit false turns it
		// off.
		keepHistory = !node.has("KeepHistory") || node.getBoolean("KeepHistory");
		selected = node.getBoolean("Selected");
		needsConfirm = node.getBoolean("NeedsConfirm");
		commentMode = node.getBoolean("CommentMode");
	}

	/**
	 * Builds one item for each node in the list under the key, in the same order; an empty list
	 * gives an empty ArrayList.
	 */
	public static ArrayList<ActionItem> listOf(JsonNode node, String key) {
		ArrayList<ActionItem> list = new ArrayList<ActionItem>();
		for (JsonNode item : node.getList(key)) {
			list.add(new ActionItem(item));
		}
		return list;
	}
}
