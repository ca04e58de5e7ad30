/*
 * Web view client for the home page. A finished load shows the page with its top and bottom bars,
 * hides the loading indicators, clears the loading flag and syncs cookies. Link taps are parsed
 * into actions: action and action-group links launch configured items, links marked for the web
 * view load there, and every other link is consumed without loading. Any SSL error cancels the
 * load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.main;

public final class MainWebViewClient extends WebViewClient {
	private main activity;

	/**
	 * 构造函数
	 */
	public MainWebViewClient(main activity) {
		super();
		this.activity = activity;
	}

	public final void onPageStarted(final WebView webview, String url,
			Bitmap bitmap) {
		AppUtils.logDebug("AppDebug", "onPageStarted:" + url);
	}

	public final void onReceivedSslError(WebView webview,
			SslErrorHandler sslerrorhandler, SslError sslerror) {
		sslerrorhandler.cancel();
	}

	public final void onPageFinished(WebView webview, String url) {
		AppUtils.logDebug("AppDebug", "onPageFinished");
		super.onPageFinished(webview, url);
		// Unblocks network images and turns on automatic image loading each time a page finishes.
		webview.getSettings().setBlockNetworkImage(false);
		webview.getSettings().setLoadsImagesAutomatically(true);
		webview.setVisibility(View.VISIBLE);
		activity.findViewById(R.id.home_loading)
				.setVisibility(View.GONE);
		activity.findViewById(R.id.home_page_progress).setVisibility(View.GONE);
		activity.findViewById(R.id.home_page_top)
				.setVisibility(View.VISIBLE);
		activity.findViewById(R.id.home_page_bottom).setVisibility(View.VISIBLE);
		main.setPageLoaded(true);
		main.setLoading(activity, false);
		CookieSyncManager.getInstance().sync();
	}

	public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
		AppUtils.logDebug("AppDebug", "shouldOverrideUrlLoading:" + url);
		UrlAction urlaction = AppUtils.parseUrlAction(activity, url);
		if (urlaction.actionType == UrlActionType.ACTION) {
			// The link value is an index into the configured actions, and an index at or past the
			// end is ignored. A non-numeric value throws NumberFormatException out of this method.
			if (main.getConfig(activity).actions.size() > Integer.parseInt(urlaction.value)) {
				ActionItem actionitem = main.getConfig(activity).actions
						.get(Integer.parseInt(urlaction.value));
				ActionLauncher.launch(activity, actionitem, null);
			}
		} else if (urlaction.actionType == UrlActionType.ACTIONGROUP) {
			int i = 0;
			int j = Integer.parseInt(urlaction.value);
			// Here the value is a group id, not an index. Every group whose id matches is launched
			// the same way as a list tap, and i records that at least one group matched.
			for (int k = 0; k < main.getConfig(activity).actionGroups.size(); k++) {
				if (main.getConfig(activity).actionGroups.get(k).id != j)
					continue;
				if (main.getConfig(activity).actionGroups.get(k).items.size() > 1) {
					InnerItem innerItem = new InnerItem(true, main
							.getConfig(activity).actionGroups.get(k), null);
					ActionLauncher.launch(activity, main.getConfig(activity).actionGroups
							.get(k).items.get(0), innerItem);
				} else if (main.getConfig(activity).actionGroups.get(k).items.size() == 1) {
					ActionLauncher.launch(activity, main.getConfig(activity).actionGroups
							.get(k).items.get(0), null);
				}
				i = 1;
			}

			if (i == 0)
				AppUtils.parseUrlAction(activity, "actionitems:" + j);
		} else if (urlaction.loadInWebView) {
			// Returning false lets the web view load the address itself.
			super.shouldOverrideUrlLoading(webview, url);
			return false;
		}
		return true;
	}
}
