/*
 * Sends the newer onShowFileChooser request to the single-file openFileChooser. The chosen Uri is
 * wrapped in a one-element array, or null is passed on when nothing is chosen.
 */
package cn.zhui.client3171282;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client whose file inputs go to openFileChooser, as on older systems.
 */
public class MyWebChromeClient extends WebChromeClient {

	public MyWebChromeClient(WebChromeClient client) {
	}

	public void openFileChooser(ValueCallback<Uri> callback) {
	}

	@Override
	public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback,
			FileChooserParams params) {
		openFileChooser(new ValueCallback<Uri>() {
			public void onReceiveValue(Uri uri) {
				callback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		});
		// Returning true tells WebView that the request is handled and the callback will be
		// answered.
		return true;
	}
}
