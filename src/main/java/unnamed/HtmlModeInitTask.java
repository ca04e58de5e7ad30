/*
 * Runnable that sets up an HtmlModeActivity page. It clears the status text, takes the start URL
 * from pageConfig, and stores the toolbar buttons into the activity through static setters. It
 * then wires the navigation listeners only when navigation is enabled, otherwise it hides the
 * home, refresh and bottom-bar views. Last, it configures the WebView and loads the URL. Each
 * listener receives this task, so it reaches the activity through holder.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3171282.HtmlModeActivity;
import cn.zhui.client3171282.JavascriptInterface;
import cn.zhui.client3171282.R;

final class HtmlModeInitTask implements Runnable {
    final HtmlModeHolder holder;

    HtmlModeInitTask(HtmlModeHolder activity) {
        holder = activity;
    }

    public final void run() {
        holder.activity.statusText = "";
        // The URL must be copied before loadUrl at the end, which reads activity.url rather than
        // pageConfig.
        holder.activity.url = holder.activity.pageConfig.url;
        // The setters here must run before the getters below, which read back the views stored
        // now.
        HtmlModeActivity.setToolbar(holder.activity, (LinearLayout)holder.activity.findViewById(R.id.home_toolbar));
        HtmlModeActivity.setBackButton(holder.activity, (ImageView)holder.activity.findViewById(R.id.home_back));
        HtmlModeActivity.setForwardButton(holder.activity, (ImageView)holder.activity.findViewById(R.id.home_forward));
        HtmlModeActivity.setHomeButton(holder.activity, (ImageView)holder.activity.findViewById(R.id.home_button));
        HtmlModeActivity.setRefreshButton(holder.activity, (ImageView)holder.activity.findViewById(R.id.home_refresh_button));
        HtmlModeActivity.setStopButton(holder.activity, (ImageView)holder.activity.findViewById(R.id.home_stop));
        HtmlModeActivity.setMenuButton(holder.activity, (ImageView)holder.activity.findViewById(R.id.home_menu));
        // The toolbar starts hidden in both branches.
        HtmlModeActivity.getToolbar(holder.activity).setVisibility(View.GONE);
        // With showNav set, the menu, back, forward and home buttons get click handlers, and home
        // and refresh get touch handlers. The stop button gets none here.
        if (holder.activity.pageConfig.showNav)
        {
            HtmlModeActivity.getMenuButton(holder.activity).setOnClickListener(new ExitMenuItemListener(this));
            HtmlModeActivity.getBackButton(holder.activity).setOnClickListener(new HtmlModeNavListener(this));
            HtmlModeActivity.getForwardButton(holder.activity).setOnClickListener(new HtmlModeNavListener2(this));
            HtmlModeActivity.getHomeButton(holder.activity).setOnClickListener(new ExitButtonListener(this));
            HtmlModeActivity.getHomeButton(holder.activity).setOnTouchListener(new HtmlTouchListener(this));
            HtmlModeActivity.getRefreshButton(holder.activity).setOnTouchListener(new HtmlDragTouchListener(this));
        } else
        {
            // Without navigation, these views are hidden and left without listeners.
            HtmlModeActivity.getHomeButton(holder.activity).setVisibility(View.GONE);
            HtmlModeActivity.getRefreshButton(holder.activity).setVisibility(View.GONE);
            HtmlModeActivity.getBottomBar(holder.activity).setVisibility(View.GONE);
        }
        // mWebView is assigned here, and every line that follows depends on it.
        holder.activity.mWebView = (WebView)holder.activity.findViewById(R.id.home_web_page);
        // JavaScript must be on for pages to call the interface registered below.
        holder.activity.mWebView.getSettings().setJavaScriptEnabled(true);
        holder.activity.mWebView.getSettings().setSaveFormData(false);
        holder.activity.mWebView.getSettings().setSavePassword(false);
        holder.activity.mWebView.getSettings().setSupportZoom(false);
        holder.activity.mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        holder.activity.mWebView.requestFocus(View.FOCUS_DOWN);
        holder.activity.mWebView.getSettings().setDatabaseEnabled(true);
        holder.activity.mWebView.getSettings().setDomStorageEnabled(true);
        // The chrome client wraps a plain WebChromeClient.
        holder.activity.mWebView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
        holder.activity.mWebView.setOnTouchListener(new FocusTouchListener(this));
        holder.activity.mWebView.setDownloadListener(new DownloadStartListener(this));
        // Multiple windows are turned off, so new-window requests from scripts stay with this
        // WebView's own handling.
        holder.activity.mWebView.getSettings().setSupportMultipleWindows(false);
        holder.activity.mWebView.getSettings().setUseWideViewPort(true);
        holder.activity.mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        holder.activity.mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts reach the JavascriptInterface object as the global name "zhuievent".
        holder.activity.mWebView.addJavascriptInterface(new JavascriptInterface(holder.activity), "zhuievent");
        holder.activity.mWebView.setWebViewClient(new HtmlModeWebViewClient(this));
        // While this is true, the WebView does not fetch images over the network.
        holder.activity.mWebView.getSettings().setBlockNetworkImage(true);
        // Loading starts only after the clients and interfaces above are attached, so they see
        // this first load.
        holder.activity.mWebView.loadUrl(holder.activity.url);
        AppUtils.logDebug("ZhuiDebug", holder.activity.url);
    }

}
