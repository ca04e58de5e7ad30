/*
 * Fetches comments for the item shown on the detail page and hands them to that page. A thrown
 * request or an unsuccessful answer leaves the page as it was.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopDetailPageView;

/**
 * Loads the first page of comments into the screen's item page.
 */
public final class WeShopDetailCommentTask extends AsyncTask<Void, Void, CommentPageResult> {
	private BaseActivity activity;
	private WeShopDetailPageView page;

	public WeShopDetailCommentTask(BaseActivity activity) {
		this.activity = activity;
		// This is looked up when the task is built, so the activity's layout must already contain
		// shop_detail_page.
		this.page = (WeShopDetailPageView) activity.findViewById(R.id.shop_detail_page);
	}

	@Override
	protected CommentPageResult doInBackground(Void... params) {
		try {
			// The item id comes from the page's detail info, so the page must have loaded an item
			// first.
			return ApiClient.getCommentList(activity, "/weshop/item/WsCommentList." + ServerConfig.pageExtension
					+ "?Type=1&sid=" + WeShopDetailPageView.getDetailInfo(page).itemId + "&uid=0", 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(CommentPageResult result) {
		if (result != null && result.status.success)
			page.setComments(result.comments);
	}
}
