/*
 * Loads one shop's details off the UI thread, then either embeds a WeShopAroundDetailView in a
 * given container or opens BaseActivity with the details. The loading dialog is shown as soon as
 * the task is constructed and is dismissed in onPostExecute. loadShopDetail runs in
 * doInBackground, and its result decides which branch is taken.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.MyApplication;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.component.LayoutRelative;
import cn.zhui.client3171282.view.WeShopAroundDetailView;

public final class ShopDetailLoadTask extends AsyncTask {
	private ActionItem actionItem;
	private LayoutRelative container;
	private Context context;
	private LoadingDialog progressDialog;
	/**
	 * Stays null unless a request completes, and is what loadShopDetail returns.
	 */
	private ShopDetail detail;
	private Intent intent;
	private InnerItem innerItem;
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * A negative mode embeds the view, 0 starts the activity, and 1 starts it for a result with
	 * request code 60234; any other value opens nothing.
	 */
	private int mode;
	private int locId;

	@Override
	protected final Object doInBackground(final Object[] params) {
		return loadShopDetail();
	}

	/**
	 * A null result or a missing shopInfo shows the failure alert, unless the login screen was opened
	 * instead. The loading dialog is dismissed on every path.
	 */
	@Override
	protected final void onPostExecute(final Object result) {
		ShopDetail shopDetail = (ShopDetail) result;
		if ((shopDetail != null) && (shopDetail.shopInfo != null)) {
			if (this.mode < 0) {
				final WeShopAroundDetailView shopDetailView = new WeShopAroundDetailView(this.context);
				shopDetailView.setLayoutParams(this.layoutParams);
				shopDetailView.setData((BaseActivity) this.context, shopDetail.shopInfo);
				this.container.addView(shopDetailView);
			} else {
				AppUtils.logDebug("AppDebug", "ActionHandle  shopDetail...." + this.actionItem.actionType);
				AppUtils.logDebug("AppDebug", "ActionHandle  shopDetail...." + shopDetail);
				
				this.intent = new Intent(this.context, BaseActivity.class);
				this.intent.putExtra("AroundShopDetail", shopDetail.shopInfo);
				this.intent.putExtra("ActionItem", this.actionItem);
				this.intent.putExtra("ZID", this.actionItem.zid);
				this.intent.putExtra("ActionID", this.actionItem.actionId);
				this.intent.putExtra("SourceID", this.actionItem.sourceId);
				this.intent.putExtra("ActionParam", this.actionItem.actionParam);
				this.intent.putExtra("InnerItem", this.innerItem);
				// Without keepHistory, the launched screen is flagged FLAG_ACTIVITY_NO_HISTORY, so
				// it is not kept in the back stack once the user leaves it.
				if (!this.actionItem.keepHistory) {
					this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);	
				}
				if (this.mode == 0) {
					this.context.startActivity(this.intent);
				} else if (this.mode == 1) {
					((Activity) this.context).startActivityForResult(this.intent, 60234);
				}
			}
		} else if (MyApplication.isLoggedIn) {
			ActionLauncher.showMessage((Activity) this.context, this.context.getString(R.string.load_failed),
					null);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(shopDetail);
	}

	/**
	 * Creating the task shows the loading dialog at once, before execute is called. The container
	 * and layout params are used only when mode is negative, and wsid is sent as the locId query
	 * parameter.
	 */
	public ShopDetailLoadTask(Context context2, ActionItem actionItem2, int mode2, final int wsid,
			final InnerItem innerItem2, final LayoutRelative dataContainer2, final RelativeLayout.LayoutParams layoutParams2) {
		this.actionItem = actionItem2;
		this.context = context2;
		this.mode = mode2;
		this.innerItem = innerItem2;
		this.container = dataContainer2;
		this.layoutParams = layoutParams2;
		this.locId = wsid;

		this.progressDialog = LoadingDialog.create(context2);
		this.progressDialog.show();
	}

	/**
	 * Returns null when the user is not logged in or the request throws. Only in the second case
	 * does onPostExecute then show the failure alert.
	 */
	private ShopDetail loadShopDetail() {
		try {
			final boolean isLogin = ImageUtils.checkLogin(context);
			if (isLogin) {
				// The server path gets the configured page extension, the location id and the
				// shared common params appended.
				final String url = ServerConfig.getServerUrl(this.context, "") + "/weshop/shoploc/wslocdetails."
						+ ServerConfig.pageExtension + "?locId=" + (locId)
						+ ServerConfig.getCommonParams(this.context);
				
				JsonNode res = HttpClient.request(this.context, url, 0, true, false);
				detail = new ShopDetail(res);
			} else {
				ActionLauncher.showMessage((Activity) this.context, this.context.getString(R.string.around_login_first),
						null);
			}
		} catch (final Exception localException) {
			localException.printStackTrace();
			// A thrown request dismisses the dialog here as well, and onPostExecute dismisses it
			// again.
			this.progressDialog.dismiss();
		}
		return this.detail;
	}
}
