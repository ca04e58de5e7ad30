package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The regions under one region; linked when there are any.
 */
public class CityListResult implements Serializable {
	public AppConfig status;
	public boolean linked;
	public ArrayList<CityItem> cities;

	public CityListResult(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		linked = node.getBoolean("Linked");
		cities = new ArrayList<CityItem>();
		for (JsonNode item : node.getList("Cities"))
			cities.add(new CityItem(item));
	}
}
