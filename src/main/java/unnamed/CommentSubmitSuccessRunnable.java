/*
 * Posted to the UI handler after a comment submit succeeds. It hides the keyboard and empties and
 * resets the input box. It then puts the returned comment into the shared list and refreshes the
 * adapter.
 */
package unnamed;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopCommentListView;

final class CommentSubmitSuccessRunnable implements Runnable {
	private CommentSubmitTask submitter;
	private CommentSubmitResult response;

	CommentSubmitSuccessRunnable(CommentSubmitTask submitTask, CommentSubmitResult response) {
		this.submitter = submitTask;
		this.response = response;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getInputManager(this.submitter.commentList).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(this.submitter.commentList).getWindowToken(), 0);
		WeShopCommentListView.getCommentInput(this.submitter.commentList).setText("");
		WeShopCommentListView.getCommentInput(this.submitter.commentList).setBackgroundResource(R.drawable.shop_input_normal);
		WeShopCommentListView.getCommentInput(this.submitter.commentList).clearFocus();
		// Index 0 places the new comment first, ahead of the older ones already shown.
		WeShopCommentListView.getComments(this.submitter.commentList).add(0, response.comment);
		WeShopCommentListView.getAdapter(this.submitter.commentList).notifyDataSetChanged();
	}
}
