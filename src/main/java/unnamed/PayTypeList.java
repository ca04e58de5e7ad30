package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The pay types that an order offers (its "PayTypeList": PayType and Name of each).
 */
public final class PayTypeList implements Serializable {
	public final ArrayList<Integer> types = new ArrayList<Integer>();
	public final ArrayList<String> names = new ArrayList<String>();

	public PayTypeList(JsonNode node) {
		for (JsonNode item : node.getList("PayTypeList")) {
			types.add(item.getInt("PayType"));
			names.add(item.getString("Name"));
		}
	}
}
