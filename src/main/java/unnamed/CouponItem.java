/*
 * Builds a coupon from one JSON object; Info, Remainder and Action are optional, and listOf turns
 * a whole array into coupons.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One coupon: the user's own (id 0), one offered to the user (id is the offer's log id), or one
 * that an order may use.
 */
public class CouponItem implements Serializable {
	public int type;
	public int id;
	public String title;
	public Label info;
	public Badge badge;
	public boolean useDateRange;
	public String startDate;
	public String endDate;
	public String amount;
	public String limit;
	public String note;
	public ActionItem action;
	public boolean selected;
	public AmountInfo condition;
	public AmountInfo benefit;

	public CouponItem(JsonNode node) {
		type = node.getInt("Type");
		id = node.getInt("ID");
		title = node.getString("Title");
		// Info, Remainder and Action are only read when their key exists; otherwise info, badge
		// and action stay null, so readers check before use. A key that maps to JSON null still
		// creates the object, giving an empty label or a badge of 0.
		if (node.has("Info"))
			info = new Label(node.getString("Info"));
		if (node.has("Remainder"))
			badge = new Badge(node.getInt("Remainder"));
		useDateRange = node.getBoolean("UseDateRange");
		startDate = node.getString("StartDate");
		endDate = node.getString("EndDate");
		amount = node.getString("Amount");
		limit = node.getString("Limit");
		note = node.getString("Note");
		if (node.has("Action"))
			action = new ActionItem(node.getObject("Action"));
		selected = node.getBoolean("Selected");
		// condition and benefit wrap the same Limit and Amount strings that limit and amount hold
		// as text.
		condition = new AmountInfo(node.getString("Limit"));
		benefit = new AmountInfo(node.getString("Amount"));
	}

	/**
	 * A missing key gives an empty list. Each element becomes one coupon, and a non-object element
	 * becomes a coupon with defaults (id 0, empty title).
	 */
	public static ArrayList<CouponItem> listOf(JsonNode node, String key) {
		ArrayList<CouponItem> list = new ArrayList<CouponItem>();
		for (JsonNode item : node.getList(key))
			list.add(new CouponItem(item));
		return list;
	}

	/** A coupon's short description. */
	public static class Label implements Serializable {
		private String label;

		Label(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}

	/** How many of a coupon are left. */
	public static class Badge implements Serializable {
		public int value;

		Badge(int value) {
			this.value = value;
		}
	}
}
