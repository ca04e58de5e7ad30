/*
 * Parses the item detail answer into one object. Every list is filled, and each is empty when its
 * key is missing. The nested Album, Options and Sku holders are Serializable.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item's detail page: title, price, photos, specs, buyers' photos and how to buy it.
 */
public final class ItemInfo implements Serializable {
	/**
	 * Transient, so it is not kept when the object is serialized.
	 */
	public transient AppConfig status;
	public long itemId;
	public String title;
	public String price;
	public String description;
	public Album album = new Album();
	public ArrayList<String> specs;
	public Options options = new Options();
	public ActionItem buyAction = new ActionItem();
	public ArrayList<Sku> skus = new ArrayList<Sku>();
	public ArrayList<HpPhotoItem> buyerPhotos = new ArrayList<HpPhotoItem>();

	public ItemInfo(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		itemId = node.getLong("ItemID");
		title = node.getString("Title");
		price = node.getString("Price");
		description = node.getString("Description");
		album.picUrls = node.getStrings("Pics");
		specs = node.getStrings("Specs");
		options.loadDetail = node.getBoolean("LoadDetail");
		// Only BuyParam is copied into buyAction; its other fields keep what its no-argument
		// constructor sets.
		buyAction.actionParam = node.getString("BuyParam");
		for (JsonNode sku : node.getList("Skus"))
			skus.add(new Sku(sku.getLong("SkuID"), sku.getString("Name")));
		for (JsonNode photo : node.getList("BuyerPhotos"))
			buyerPhotos.add(new HpPhotoItem(photo));
	}

	public static final class Album implements Serializable {
		public ArrayList<String> picUrls;
	}

	public static final class Options implements Serializable {
		public boolean loadDetail;
	}

	public static final class Sku implements Serializable {
		public long id;
		public String name;

		Sku(long id, String name) {
			this.id = id;
			this.name = name;
		}
	}
}
