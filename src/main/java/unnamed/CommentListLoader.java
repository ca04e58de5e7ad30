/*
 * Reloads page 1 of the comments, 20 per page, switching between all comments and only the user's
 * own each time it runs. The request url is the view's base url, with "&self=1" appended for the
 * own filter, and the self-only flag is flipped to match. UI work is posted to the view's handler.
 * A result with items replaces the shared comment list and then refreshes the adapter. An empty or
 * failed result reverts the url and flag and dismisses the progress dialog.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopCommentListView;

import java.util.Iterator;

/**
 * 评论列表加载线程
 */
public final class CommentListLoader implements Runnable {
	final WeShopCommentListView commentList;

	public CommentListLoader(WeShopCommentListView commentList) {
		this.commentList = commentList;
	}

	@Override
	public final void run() {
		try {
			CommentPageResult commentPageResult;
			// The flag holds the filter now shown, so the request asks for the other one. For
			// example, false sends base + "&self=1" and sets the flag to true.
			if (WeShopCommentListView.isSelfOnly(this.commentList)) {
				WeShopCommentListView.getAction(this.commentList).url = WeShopCommentListView.getBaseUrl(this.commentList);
				commentPageResult = ApiClient.getCommentList(WeShopCommentListView.getActivity(this.commentList),WeShopCommentListView.getAction(this.commentList).url, 1, 20);
				WeShopCommentListView.setSelfOnly(this.commentList, false);
			} else {
				WeShopCommentListView.getAction(this.commentList).url = WeShopCommentListView.getBaseUrl(this.commentList) + "&self=1";
				commentPageResult = ApiClient.getCommentList(WeShopCommentListView.getActivity(this.commentList),WeShopCommentListView.getAction(this.commentList).url, 1, 20);
				WeShopCommentListView.setSelfOnly(this.commentList, true);
			}
			if (commentPageResult.status.success) {
				WeShopCommentListView.setPageCount(this.commentList, commentPageResult.paging.pageCount);
				WeShopCommentListView.setCurrentPage(this.commentList, commentPageResult.paging.page);
				// The last-page mark follows the returned paging, e.g. page 1 of 1 sets it and
				// page 1 of 3 clears it.
				if (WeShopCommentListView.getCurrentPage(this.commentList) == WeShopCommentListView.getPageCount(this.commentList)) {
					WeShopCommentListView.getPagingState(this.commentList).isLastPage = true;
				} else {
					WeShopCommentListView.getPagingState(this.commentList).isLastPage = false;
				}
				if (commentPageResult.comments.size() > 0) {
					// Old items are cleared only when the new page has items, so an empty result
					// keeps the previous list. The list is refilled on the UI thread, before the
					// refresh below.
					final CommentPageResult pageResult = commentPageResult;
					WeShopCommentListView.getUiHandler(this.commentList).post(new Runnable() {
						public final void run() {
							WeShopCommentListView.getComments(commentList).clear();
							Iterator<CommentItem> iterator = pageResult.comments.iterator();
							while (iterator.hasNext()) {
								CommentItem commentItem = iterator.next();
								WeShopCommentListView.getComments(commentList).add(commentItem);
							}
						}
					});
					// The done runnable refreshes the adapter, so it is posted only when an
					// adapter exists.
					if (WeShopCommentListView.getAdapter(this.commentList) != null) {
						WeShopCommentListView.getUiHandler(this.commentList).post(new CommentListLoadDoneRunnable(this));
					}
				} else {
					// On an empty result the url reverts to the unfiltered base, and the self-only
					// flag to the filter that the kept list shows.
					WeShopCommentListView.getAction(this.commentList).url = WeShopCommentListView.getBaseUrl(this.commentList);
					// Example: a request for own comments (flag now true) that comes back empty
					// sets the flag back to false, matching the full list that is kept.
					WeShopCommentListView.setSelfOnly(this.commentList, !WeShopCommentListView.isSelfOnly(this.commentList));
					// The activity is read here on the worker thread and captured for the toast
					// runnable.
					final BaseActivity activity = WeShopCommentListView.getActivity(this.commentList);
					WeShopCommentListView.getUiHandler(this.commentList).post(new CommentListLoadFailedRunnable(this));
					WeShopCommentListView.getUiHandler(this.commentList).post(new Runnable() {
						public final void run() {
							Toast.makeText(activity, activity.getResources().getString(R.string.shop_no_own_comments), Toast.LENGTH_SHORT).show();
						}
					});
				}
			} else {
				// A failed load reverts the url and the flag as an empty result does.
				WeShopCommentListView.getAction(this.commentList).url = WeShopCommentListView.getBaseUrl(this.commentList);
				WeShopCommentListView.setSelfOnly(this.commentList, !WeShopCommentListView.isSelfOnly(this.commentList));
				WeShopCommentListView.getUiHandler(this.commentList).post(new CommentListLoadFailedRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// An exception only posts the dialog dismissal.
			WeShopCommentListView.getUiHandler(this.commentList).post(new CommentListLoadFailedRunnable(this));
		}
	}
}
