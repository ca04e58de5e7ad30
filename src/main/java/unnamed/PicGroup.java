package unnamed;

import java.util.ArrayList;

/**
 * An uploaded picture as the server keeps it.
 */
public final class PicGroup {
	public ArrayList<PicInfo> pics = new ArrayList<PicInfo>();

	public PicGroup(JsonNode node) {
		for (JsonNode pic : node.getList("Pics"))
			pics.add(new PicInfo(pic));
	}
}
