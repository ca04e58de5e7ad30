package unnamed;

/**
 * The item of an order: item id (a), SKU id (b), unit price (d), stock (e), count, and the item
 * id as the item page wrote it (i).
 */
public final class OrderParams {
	public long a;
	public long b;
	public AmountInfo d;
	public int e;
	public int quantity;
	public String i;
}
