/*
 * Watches activity results for the comment list. Result code 222 triggers refreshComments; every
 * other code is ignored, and so are the request code and data.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3171282.view.WeShopCommentListView;

public final class CommentListResultListener implements ActivityResultListener {
	private WeShopCommentListView commentList;
	
	public CommentListResultListener(WeShopCommentListView commentList) {
		this.commentList = commentList;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 222) {
			WeShopCommentListView.refreshComments(this.commentList);
		}
	}
}
