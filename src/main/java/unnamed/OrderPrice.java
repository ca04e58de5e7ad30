package unnamed;

/**
 * A price as the order pages show it.
 */
public final class OrderPrice {
	public double value;

	public OrderPrice(double value) {
		this.value = value;
	}

	public final CharSequence format() {
		return String.format("%.2f", value);
	}
}
