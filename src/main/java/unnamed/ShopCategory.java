package unnamed;

import java.io.Serializable;

/**
 * A kind of shop that the around-shops list can be narrowed to.
 */
public final class ShopCategory implements Serializable {
	public int id;
	public String name;

	public ShopCategory(JsonNode node) {
		id = node.getInt("ID");
		name = node.getString("Name");
	}
}
