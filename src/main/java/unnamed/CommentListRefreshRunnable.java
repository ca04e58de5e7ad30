/*
 * Wraps a call to loadCommentList on the given comment list view, so the load can be passed
 * wherever a Runnable is needed.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopCommentListView;

public final class CommentListRefreshRunnable implements Runnable {
	private WeShopCommentListView commentList;
	
	public CommentListRefreshRunnable(WeShopCommentListView commentList) {
		this.commentList = commentList;
	}

	@Override
	public final void run() {
		WeShopCommentListView.loadCommentList(this.commentList);
	}
}
