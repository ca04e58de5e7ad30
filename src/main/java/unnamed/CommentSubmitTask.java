/*
 * Submits the text in the comment box on a worker thread, then posts the success or failure
 * runnable to the view's UI handler; exceptions are only printed.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopCommentListView;

/**
 * 提交评论线程
 */
public final class CommentSubmitTask implements Runnable {
	final WeShopCommentListView commentList;

	public CommentSubmitTask(WeShopCommentListView commentList) {
		this.commentList = commentList;
	}

	@Override
	public final void run() {
		try {
			String[] commentUrlSegments = WeShopCommentListView.getAction(this.commentList).url.split("&");
			// The ids come from the second and third &-separated parts of the action url, e.g.
			// "x?a=1&b=42&c=7" gives 42 and 7. A "&self=1" suffix added by the loader comes after
			// them.
			long sid = Long.parseLong(commentUrlSegments[1].split("=")[1]);
			long uid = Long.parseLong(commentUrlSegments[2].split("=")[1]);
			// Reply ids are reset to 0 when no reply name is set or the name no longer appears in
			// the typed text.
			if (WeShopCommentListView.getReplyName(this.commentList) == null || WeShopCommentListView.getCommentInput(this.commentList).getText().toString().indexOf(WeShopCommentListView.getReplyName(this.commentList)) == -1) {
				WeShopCommentListView.setReplyCommentId(this.commentList, 0L);
				WeShopCommentListView.setReplyUserId(this.commentList, 0L);
			}
			CommentSubmitResult submitResult = ApiClient.submitComment(WeShopCommentListView.getActivity(this.commentList), sid,WeShopCommentListView.getCommentInput(this.commentList).getText().toString(), WeShopCommentListView.getReplyCommentId(this.commentList),WeShopCommentListView.getReplyUserId(this.commentList), uid, "", "");
			if (submitResult.status.success) {
				WeShopCommentListView.getUiHandler(this.commentList).post(new CommentSubmitSuccessRunnable(this,submitResult));
			} else {
				WeShopCommentListView.getUiHandler(this.commentList).post(new CommentSubmitFailedRunnable(this,submitResult));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
