/*
 * Runs on the UI thread after a comment load that returned items. It dismisses the progress dialog
 * and sets the filter arrow to the mine or all image by the self-only flag, which the loader has
 * already switched to the new filter. It then refreshes the adapter.
 */
package unnamed;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopCommentListView;

final class CommentListLoadDoneRunnable implements Runnable {
	private CommentListLoader loader;

	CommentListLoadDoneRunnable(CommentListLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.loader.commentList).dismiss();
		if (WeShopCommentListView.isSelfOnly(this.loader.commentList)) {
			WeShopCommentListView.getFilterArrow(this.loader.commentList).setImageDrawable(WeShopCommentListView.getActivity(this.loader.commentList).getResources().getDrawable(R.drawable.shop_arrow_mine));
		} else {
			WeShopCommentListView.getFilterArrow(this.loader.commentList).setImageDrawable(WeShopCommentListView.getActivity(this.loader.commentList).getResources().getDrawable(R.drawable.shop_arrow_all));
		}
		WeShopCommentListView.getAdapter(this.loader.commentList).notifyDataSetChanged();
	}
}
