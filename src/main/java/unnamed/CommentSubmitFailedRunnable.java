/*
 * Posted to the UI handler when a comment submit fails. It shows the result's status message
 * through the comment list view's showMessage.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopCommentListView;

final class CommentSubmitFailedRunnable implements Runnable {
	private CommentSubmitTask submitter;
	private CommentSubmitResult response;
	
	CommentSubmitFailedRunnable(CommentSubmitTask submitTask, CommentSubmitResult response) {
		this.submitter = submitTask;
		this.response = response;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(this.submitter.commentList, WeShopCommentListView.getActivity(this.submitter.commentList), this.response.status.message);
	}
}
