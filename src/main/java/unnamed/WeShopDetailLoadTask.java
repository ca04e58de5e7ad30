/*
 * Requests WsItemDetails for the given item id in the background. On the UI thread it then either
 * shows an error message or passes the detail to the target page along with the activity's current
 * action.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopDetailPageView;

/**
 * Reloads an item's detail into the page that shows it.
 */
public final class WeShopDetailLoadTask extends AsyncTask<Void, Void, ItemInfo> {
	private BaseActivity activity;
	private WeShopDetailPageView target;
	private long itemId;

	public WeShopDetailLoadTask(BaseActivity activity, WeShopDetailPageView target, InnerItem innerItem, long itemId) {
		this.activity = activity;
		this.target = target;
		this.itemId = itemId;
	}

	@Override
	protected ItemInfo doInBackground(Void... params) {
		try {
			return new ItemInfo(HttpClient.request(activity, ServerConfig.getServerUrl(activity, "")
					+ "/weshop/item/WsItemDetails." + ServerConfig.pageExtension + "?ItemID=" + itemId
					+ ServerConfig.getCommonParams(activity), 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(ItemInfo info) {
		// A null result means the request or the parsing threw, so the generic load-failed text is
		// shown with no status. An unsuccessful answer shows the server's own message and passes
		// its status along.
		if (info == null)
			ActionLauncher.showMessage(activity, activity.getString(R.string.load_failed), null);
		else if (!info.status.success)
			ActionLauncher.showMessage(activity, info.status.message, info.status);
		else
			target.showItem(activity, activity.action, info);
	}
}
