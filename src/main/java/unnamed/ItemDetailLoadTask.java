/*
 * Fetches item details for actionItem in the background, then acts on the result on the UI thread.
 * Depending on mode it either starts BaseActivity with the details and action extras, or builds a
 * WeShopDetailPageView and adds it to the given layout. The constructor shows a loading dialog and
 * onPostExecute dismisses it. A null result shows load_failed, and a server failure shows the
 * status message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.component.LayoutRelative;
import cn.zhui.client3171282.view.WeShopDetailPageView;

public final class ItemDetailLoadTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	/**
	 * Values 0 and 1 launch an activity; a negative value embeds the detail view in layout
	 * instead.
	 */
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;
	private Intent launchIntent;
	/**
	 * Written by loadItemInfo on the background thread and read in onPostExecute; it stays null if
	 * the request or parsing threw.
	 */
	private ItemInfo itemInfo;

	// AsyncTask
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadItemInfo();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ItemInfo loadedInfo = (ItemInfo) result;
		if (itemInfo != null) {
			if (itemInfo.status.success) {
				if (this.mode >= 0) {
					this.launchIntent = new Intent(this.context, BaseActivity.class);
					this.launchIntent.putExtra("WeShopItemInfo", this.itemInfo);
					this.launchIntent.putExtra("ActionItem", this.actionItem);
					this.launchIntent.putExtra("ZID", this.actionItem.zid);
					this.launchIntent.putExtra("ActionID", this.actionItem.actionId);
					this.launchIntent.putExtra("SourceID", this.actionItem.sourceId);
					this.launchIntent.putExtra("ActionParam", this.actionItem.actionParam);
					this.launchIntent.putExtra("InnerItem", this.innerItem);
					if (!this.actionItem.keepHistory) {
						// 1073741824 is FLAG_ACTIVITY_NO_HISTORY, set only when actionItem.keepHistory is
						// false.
						this.launchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// Mode 0 starts the activity directly. Mode 1 starts it for result with
					// request code 60234, which requires context to be an Activity.
					if (this.mode == 0) {
						this.context.startActivity(this.launchIntent);
					} else if (this.mode == 1) {
						((Activity) this.context).startActivityForResult(this.launchIntent, 60234);
					}
				} else {
					// This is the only branch that uses layout and layoutParams, and it requires
					// context to be a BaseActivity.
					final WeShopDetailPageView detailView = new WeShopDetailPageView(this.context);
					detailView.setLayoutParams(this.layoutParams);
					detailView.showItem((BaseActivity) this.context, this.actionItem, this.itemInfo);
					this.layout.addView(detailView);
				}
			} else {
				// The server reported failure; itemInfo.status.message is shown as the message.
				ActionLauncher.showMessage((Activity) this.context, itemInfo.status.message, itemInfo.status);
			}
		} else {
			ActionLauncher.showMessage((Activity) this.context, this.context.getString(R.string.load_failed), null);
		}
		// Runs after every branch, so the dialog closes on success, failure and load error alike.
		this.loadingDialog.dismiss();
		super.onPostExecute(loadedInfo);
	}

	// ItemDetailLoadTask
	public ItemDetailLoadTask(Context context, ActionItem actionItem, int mode,
			InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		// Shown as soon as the task is built, before execute runs.
		this.loadingDialog = LoadingDialog.create(this.context);
		this.loadingDialog.show();
	}

	private ItemInfo loadItemInfo() {
		try {
			Context context = this.context;
			String actionParam = this.actionItem.actionParam;
			// actionParam is appended as the query string, followed by
			// ServerConfig.getCommonParams.
			String url = ServerConfig.getServerUrl(context, "") + "/weshop/item/WsItemDetails." + ServerConfig.pageExtension + "?" + actionParam + ServerConfig.getCommonParams(context);
			this.itemInfo = new ItemInfo(HttpClient.request(context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.itemInfo;
	}
}
