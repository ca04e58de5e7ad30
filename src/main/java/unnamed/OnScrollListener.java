package unnamed;

/**
 * Told where a list has scrolled to.
 */
public interface OnScrollListener {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
