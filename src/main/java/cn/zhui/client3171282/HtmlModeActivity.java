/*
 * Shows an HTML mode page whose settings come from the app config's HtmlPage object, optionally
 * pointed at the url of the ActionItem extra. onCreate only prepares this config and a fresh
 * latch, then starts HtmlModeHolder on its own thread. Other classes reach the private buttons,
 * toolbar, touch state and upload callback through static accessors that take the activity
 * explicitly. A result with request code 1 is passed to the pending upload callback.
 */
package cn.zhui.client3171282;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.FadeOutTask;
import unnamed.HtmlModeHolder;
import unnamed.MainConfig;

/**
 * A web page in HTML mode: floating back, menu, home and refresh buttons over the page, a
 * toolbar, and the config's popup icon.
 */
public class HtmlModeActivity extends Activity {
	public String statusText;
	public String url;
	/**
	 * Starts out as the same object as pageConfig.
	 */
	public MainConfig.HtmlPage config;
	public MainConfig.HtmlPage pageConfig;
	public WebView mWebView;
	/**
	 * Created with the activity, so it posts to the main thread.
	 */
	public Handler handler = new Handler();
	/**
	 * Static, so one latch is shared by all instances, and each onCreate replaces it with a new
	 * latch counting 1.
	 */
	private static CountDownLatch latch;
	/**
	 * One runnable per activity, so other code can post and remove the same instance.
	 */
	private final Runnable hideRunnable = new FadeOutTask(this);
	private LinearLayout toolbar;
	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView homeButton;
	private ImageView refreshButton;
	private ImageView stopButton;
	private ImageView menuButton;
	/**
	 * Set while a file pick is pending, and consumed once by onActivityResult.
	 */
	private ValueCallback uploadCallback;
	/**
	 * Touch state that other classes keep here through the accessors below.
	 */
	private int lastY;
	private boolean moved;
	private boolean touchDown;
	/**
	 * Whether the popup icon has been loaded, as flagged through setIconLoaded.
	 */
	private boolean iconLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_html_mode);
		pageConfig = new MainConfig.HtmlPage(MyApplication.config.node.getObject("HtmlPage"));
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// A missing extra or an empty url keeps the config's url. Otherwise the item's url goes
		// through buildImageUrl with sizes 0 and 0.
		if (item != null && !item.url.equals(""))
			pageConfig.url = unnamed.AppUtils.buildImageUrl(this, item.url, 0, 0);
		config = pageConfig;
		// Created before the holder thread starts, so that thread finds this activity's latch
		// through getLatch.
		latch = new CountDownLatch(1);
		new Thread(new HtmlModeHolder(this)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && uploadCallback != null) {
			// Passes null for a cancelled pick or missing data, and the picked uri otherwise.
			// Clearing the callback afterwards answers each callback only once.
			uploadCallback.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
			uploadCallback = null;
		}
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static Runnable getHideRunnable(HtmlModeActivity activity) {
		return activity.hideRunnable;
	}

	/**
	 * Looked up on each call rather than kept.
	 */
	public static View getPopupView(HtmlModeActivity activity) {
		return activity.findViewById(R.id.home_popup_icon);
	}

	public static View getBottomBar(HtmlModeActivity activity) {
		return activity.findViewById(R.id.home_bottom_bar);
	}

	/**
	 * The web view's bottom edge in its parent's coordinates.
	 */
	public static int getMaxBottom(HtmlModeActivity activity) {
		return activity.mWebView.getBottom();
	}

	public static void setIconLoaded(HtmlModeActivity activity, boolean loaded) {
		activity.iconLoaded = loaded;
	}

	public static boolean isIconLoaded(HtmlModeActivity activity) {
		return activity.iconLoaded;
	}

	public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback) {
		activity.uploadCallback = callback;
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}

	public static void setLastY(HtmlModeActivity activity, int y) {
		activity.lastY = y;
	}

	public static int getLastY(HtmlModeActivity activity) {
		return activity.lastY;
	}

	public static void setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
	}

	public static boolean hasMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	public static void setTouchDown(HtmlModeActivity activity, boolean down) {
		activity.touchDown = down;
	}

	public static boolean isTouchDown(HtmlModeActivity activity) {
		return activity.touchDown;
	}

	public static void setToolbar(HtmlModeActivity activity, LinearLayout view) {
		activity.toolbar = view;
	}

	public static LinearLayout getToolbar(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	public static void setBackButton(HtmlModeActivity activity, ImageView view) {
		activity.backButton = view;
	}

	public static ImageView getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}

	public static void setForwardButton(HtmlModeActivity activity, ImageView view) {
		activity.forwardButton = view;
	}

	public static ImageView getForwardButton(HtmlModeActivity activity) {
		return activity.forwardButton;
	}

	public static void setHomeButton(HtmlModeActivity activity, ImageView view) {
		activity.homeButton = view;
	}

	public static ImageView getHomeButton(HtmlModeActivity activity) {
		return activity.homeButton;
	}

	public static void setRefreshButton(HtmlModeActivity activity, ImageView view) {
		activity.refreshButton = view;
	}

	public static ImageView getRefreshButton(HtmlModeActivity activity) {
		return activity.refreshButton;
	}

	/**
	 * Besides storing the view, wires it to stop the web view's current load. This is the only
	 * setter here that adds a listener.
	 */
	public static void setStopButton(final HtmlModeActivity activity, ImageView view) {
		activity.stopButton = view;
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.mWebView.stopLoading();
			}
		});
	}

	public static void setMenuButton(HtmlModeActivity activity, ImageView view) {
		activity.menuButton = view;
	}

	public static ImageView getMenuButton(HtmlModeActivity activity) {
		return activity.menuButton;
	}
}
