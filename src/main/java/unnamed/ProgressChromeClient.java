/*
 * Forwards page load progress to the activity's window progress, scaling WebView's 0 to 100 range
 * to the 0 to 10000 range, so 45 becomes 4500.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3171282.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient {
    private ImageViewerActivity activity;

    public ProgressChromeClient(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final void onProgressChanged(WebView view, int progress) {
        this.activity.setProgress(progress * 100);
    }
}
