package unnamed;

import android.widget.AbsListView;

/**
 * A list's scroll listener that keeps the scroll state and hands each scroll to a listener.
 */
public final class CommentAdapterData implements AbsListView.OnScrollListener {
	private final OnScrollListener listener;
	private int scrollState;

	public CommentAdapterData(OnScrollListener listener) {
		this.listener = listener;
	}

	public final int getScrollState() {
		return scrollState;
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		listener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
