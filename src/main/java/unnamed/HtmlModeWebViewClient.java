package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows an HTML page's images once its text is in.
 */
final class HtmlModeWebViewClient extends WebViewClient {

	HtmlModeWebViewClient(HtmlModeInitTask owner) {
	}

	public final void onPageFinished(WebView view, String url) {
		view.getSettings().setBlockNetworkImage(false);
	}
}
