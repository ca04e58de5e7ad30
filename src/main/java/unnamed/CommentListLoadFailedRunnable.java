package unnamed;

import cn.zhui.client3171282.view.WeShopCommentListView;

/**
 * Posted after a failed load. It only dismisses the progress dialog.
 */
final class CommentListLoadFailedRunnable implements Runnable {
	private CommentListLoader loader;
	
	CommentListLoadFailedRunnable(CommentListLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.loader.commentList).dismiss();
	}
}
