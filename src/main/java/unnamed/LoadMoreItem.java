package unnamed;

/**
 * The last row of a list that has more pages: tapping it loads the next one.
 */
public final class LoadMoreItem {
	public final String label;

	public LoadMoreItem(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return label;
	}
}
