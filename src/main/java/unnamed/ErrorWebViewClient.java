/*
 * Reports page load failures in the image viewer's web view as a long toast that joins the
 * localized error text and the description the WebView supplies. Page completion is passed
 * straight to the default handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client3171282.ImageViewerActivity;
import cn.zhui.client3171282.R;

public final class ErrorWebViewClient extends WebViewClient {
    private ImageViewerActivity activity;

    public ErrorWebViewClient(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        Toast toast = Toast.makeText(this.activity, activity.getString(R.string.page_load_error)
                + ": " + description, Toast.LENGTH_LONG);
        toast.show();
    }

    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
