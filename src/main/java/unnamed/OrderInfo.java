/*
 * One order of the order list, either parsed from JSON or built from its tid params alone.
 */
package unnamed;

/**
 * One order in the user's order list.
 */
public final class OrderInfo {
	public String tidParams;
	public String title;
	public String state;
	public String amount;
	public ActionItem action;

	public OrderInfo(JsonNode node) {
		tidParams = node.getString("TidParams");
		title = node.getString("Title");
		state = node.getString("State");
		amount = node.getString("Amount");
		action = new ActionItem(node.getObject("Action"));
	}

	/**
	 * This constructor leaves title, state, amount and action null.
	 */
	public OrderInfo(String tidParams) {
		this.tidParams = tidParams;
	}
}
