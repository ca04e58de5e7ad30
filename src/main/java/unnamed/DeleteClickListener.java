package unnamed;

import android.view.View;

/**
 * Deletes a comment of the detail page on the server, off the UI thread.
 */
final class DeleteClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CommentItem item;
	final int position;

	DeleteClickListener(CommentListAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new ItemDeleteRunnable(this)).start();
	}
}
