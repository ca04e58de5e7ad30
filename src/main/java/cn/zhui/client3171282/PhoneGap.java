/*
 * Shows a web page, with the config's advert in front of it. onCreate takes the advert, rewrites
 * its image address and builds a hidden WebView inside a FrameLayout without setting it as
 * content. It then creates two latches and starts AdPopupTask on its own thread. showMainView
 * later installs the frame once and reveals the web view, and loadUrl loads into it. The latches
 * are static, so each new PhoneGap replaces them for everyone who reads them through the getters.
 */
package cn.zhui.client3171282;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.AdFadeOutRunnable;
import unnamed.AdPopupTask;
import unnamed.AppUtils;
import unnamed.MainConfig;
import unnamed.PrefsStore;

/**
 * A web page (intent extra "url"), with the config's advert shown before it.
 */
public class PhoneGap extends Activity {
	public LinearLayout advertLayout;
	public ImageView advertImage;
	public Handler handler = new Handler();
	public MainConfig.Advert advert;
	/**
	 * Recreated with a count of 1 in each onCreate, so a single countDown releases anything
	 * waiting on it.
	 */
	private static CountDownLatch showLatch;
	private static CountDownLatch loadLatch;
	private final Runnable hideAdvertRunnable = new AdFadeOutRunnable(this);
	private boolean advertShown;
	private PrefsStore prefs;
	private FrameLayout contentView;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no config loaded there is no advert, and the image rewrite is skipped.
		advert = MyApplication.config == null ? null : MyApplication.config.advert;
		if (advert != null)
			advert.imageUrl = AppUtils.buildImageUrl(this, advert.imageUrl, 0, 0);
		contentView = new FrameLayout(this);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		// Kept invisible until showMainView, while the advert occupies the same frame.
		webView.setVisibility(View.INVISIBLE);
		contentView.addView(webView);
		showLatch = new CountDownLatch(1);
		loadLatch = new CountDownLatch(1);
		new Thread(new AdPopupTask(this)).start();
	}

	public static CountDownLatch getShowLatch() {
		return showLatch;
	}

	public static CountDownLatch getLoadLatch() {
		return loadLatch;
	}

	public static Runnable getHideAdvertRunnable(PhoneGap activity) {
		return activity.hideAdvertRunnable;
	}

	public static void setAdvertShown(PhoneGap activity, boolean shown) {
		activity.advertShown = shown;
	}

	public static boolean isAdvertShown(PhoneGap activity) {
		return activity.advertShown;
	}

	public static void setPrefs(PhoneGap activity, PrefsStore prefs) {
		activity.prefs = prefs;
	}

	public static PrefsStore getPrefs(PhoneGap activity) {
		return activity.prefs;
	}

	public static View getContentView(PhoneGap activity) {
		return activity.contentView;
	}

	/**
	 * Returns the same frame as getContentView, so the advert is layered in the FrameLayout that
	 * holds the web view.
	 */
	public static ViewGroup getAdvertContainer(PhoneGap activity) {
		return activity.contentView;
	}

	public static void showMainView(PhoneGap activity) {
		// The parent check keeps repeated calls from setting the content view again.
		if (activity.contentView.getParent() == null)
			activity.setContentView(activity.contentView);
		activity.webView.setVisibility(View.VISIBLE);
	}

	public static void loadUrl(PhoneGap activity, String url) {
		activity.webView.loadUrl(url);
	}
}
