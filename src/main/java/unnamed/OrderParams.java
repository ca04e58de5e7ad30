package unnamed;

/**
 * The item of an order: item id, SKU id, unit price, stock, count, and the item id as the item
 * page wrote it.
 */
public final class OrderParams {
	public long itemId;
	public long skuId;
	public AmountInfo price;
	public int stock;
	public int quantity;
	public String itemIdText;
}
