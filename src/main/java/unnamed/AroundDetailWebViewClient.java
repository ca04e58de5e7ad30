/*
 * Steers the detail WebView: load errors become a toast posted to the view's UI handler, and
 * certificate errors cancel the load. Finished pages turn image loading back on and sync cookies.
 * Each link is parsed into a UrlAction that decides whether the WebView loads it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3171282.view.WeShopAroundDetailView;

import java.util.List;

/*
 *WebView的拦截器，可以在这里处理错误和URL
 */
public final class AroundDetailWebViewClient extends WebViewClient {
	final WeShopAroundDetailView detailView;

	public AroundDetailWebViewClient(WeShopAroundDetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
		// The toast is not shown here but posted through the view's UI handler as a WebErrorToast
		// carrying the description.
		WeShopAroundDetailView.getUiHandler(this.detailView).post(new WebErrorToast(this, description));
	}

	@Override
	@TargetApi(8)
	public final void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
		// 证书无效时不继续加载
		handler.cancel();
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		// Network images blocked during loading are unblocked here, so they load once the page is
		// done.
		view.getSettings().setBlockNetworkImage(false);
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		boolean parsed = false;
		
		// 通过自定义的URL解析系统对URL进行解析，得到需要执行的功能动作
		UrlAction urlaction = AppUtils.parseUrlAction(WeShopAroundDetailView.getActivity(this.detailView), url);
		// For URLs with this redirect prefix, the VIEW intent goes only to an installed activity
		// from one fixed package; if none matches, nothing is launched. Returning false lets the
		// WebView load the URL as well.
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			List<ResolveInfo> infos = WeShopAroundDetailView.getActivity(this.detailView).getPackageManager().queryIntentActivities(intent, 0);
			for (ResolveInfo info : infos) {
				if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
					intent.setPackage(info.activityInfo.packageName);
					WeShopAroundDetailView.getActivity(this.detailView).startActivity(intent);
					break;
				}
			}
			return false;
		} else {
			if (urlaction.loadInWebView) {
				super.shouldOverrideUrlLoading(view, url); //让系统处理这个URL指向的内容
				parsed = false;
			} else if (urlaction.actionType == UrlActionType.ACTIONGROUP) {
				// An action group carries its number in value, e.g. value "5" is parsed again as
				// "actionitems:5".
				int actiontype = Integer.parseInt(urlaction.value);
				AppUtils.parseUrlAction(WeShopAroundDetailView.getActivity(this.detailView), "actionitems:" + actiontype);
				parsed = true;
			} else {
				parsed = true;
			}
		}
		// True stops the WebView from loading the URL; false lets it load.
		return parsed;
	}
}
