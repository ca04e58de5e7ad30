/*
 * Shows one shop's HTML content in a full-size web view once setData is called, and titles the
 * activity with the shop's name.
 */
package cn.zhui.client3171282.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.zhui.client3171282.BaseActivity;
import unnamed.AroundDetailWebViewClient;
import unnamed.AroundDownloadListener;
import unnamed.ServerConfig;
import unnamed.ShopInfo;

/**
 * A shop's detail page, which the server sends as HTML.
 */
public class WeShopAroundDetailView extends LinearLayout {
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * Null until setData runs; getActivity hands it to the helpers built with this view.
	 */
	private BaseActivity activity;
	private final WebView webView;

	public WeShopAroundDetailView(Context context) {
		super(context);
		webView = new WebView(context);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setData(BaseActivity activity, ShopInfo shop) {
		this.activity = activity;
		activity.setTitle(shop.name);
		// Network images are blocked before the first load.
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new AroundDetailWebViewClient(this));
		webView.setDownloadListener(new AroundDownloadListener(this));
		// The server URL plus "/" is the base, so relative links and resources in the HTML resolve
		// against the server.
		webView.loadDataWithBaseURL(ServerConfig.getServerUrl(activity, "") + "/", shop.content, "text/html", "utf-8", null);
	}

	public static BaseActivity getActivity(WeShopAroundDetailView v) {
		return v.activity;
	}

	public static Handler getUiHandler(WeShopAroundDetailView v) {
		return v.uiHandler;
	}
}
