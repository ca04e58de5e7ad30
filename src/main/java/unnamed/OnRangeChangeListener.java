package unnamed;

/**
 * Told when a range's value changes.
 */
public interface OnRangeChangeListener {
	void onRangeChange(int value);
}
