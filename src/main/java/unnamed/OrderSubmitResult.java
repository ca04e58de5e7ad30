package unnamed;

/**
 * The server's pricing of an order: the discount and the delivery fee.
 */
public final class OrderSubmitResult {
	public AppConfig status;
	public FeeInfo feeInfo;
	public ExtraInfo extraInfo;
	public double total;

	public OrderSubmitResult(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		feeInfo = new FeeInfo(node.getObject("FeeInfo"));
		if (node.has("ExtraInfo"))
			extraInfo = new ExtraInfo(node.getObject("ExtraInfo"));
		total = node.getDouble("Total");
	}

	/** A discount: how many apply and how much they take off. */
	public static final class FeeInfo {
		public int count;
		public AmountInfo fee;

		FeeInfo(JsonNode node) {
			count = node.getInt("Count");
			fee = new AmountInfo(node.getObject("Fee").getString("Amount"));
		}
	}

	/** A charge on top, the delivery fee. */
	public static final class ExtraInfo {
		public AmountInfo fee;

		ExtraInfo(JsonNode node) {
			fee = new AmountInfo(node.getObject("Fee").getString("Amount"));
		}
	}
}
