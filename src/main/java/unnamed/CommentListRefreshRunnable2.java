/*
 * Runnable that calls loadCommentList on the given comment list view; it runs the same code as
 * CommentListRefreshRunnable.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopCommentListView;

public final class CommentListRefreshRunnable2 implements Runnable {
	private WeShopCommentListView commentList;
	
	public CommentListRefreshRunnable2(WeShopCommentListView commentList) {
		this.commentList = commentList;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.loadCommentList(this.commentList);
	}
}
