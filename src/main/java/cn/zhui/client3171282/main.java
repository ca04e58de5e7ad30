/*
 * Home activity that fetches the app configuration on a worker thread, then fills the action menu
 * and group grid and copies config values into MyApplication. It also shows an optional splash and
 * server notice, and loads the home page in a web view. Loading starts from loadRunnable, which
 * onNewIntent runs for a RELOAD intent and which other code can get through getLoadRunnable. The
 * splash hides only after a two-count latch reaches zero, with one count for the splash-image path
 * and one for the login path. Static accessors expose the activity's private state to helper
 * classes that receive the activity.
 */
package cn.zhui.client3171282;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionListAdapter;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.DownloadPromptListener;
import unnamed.FadeOutRunnable;
import unnamed.FocusOnTouchListener;
import unnamed.HideOnTouchListener;
import unnamed.HttpClient;
import unnamed.IconLoadTask2;
import unnamed.ImageLoader;
import unnamed.ItemClickListener;
import unnamed.JsonNode;
import unnamed.LoadErrorDialogRunnable;
import unnamed.LocationUpdateListener;
import unnamed.MainConfig;
import unnamed.MainWebViewClient;
import unnamed.PrefsStore;
import unnamed.RegisterTask;
import unnamed.ServerConfig;
import unnamed.UpdateDialogRunnable;

/**
 * The home screen: loads the app's config from the server and lists its actions.
 */
public class main extends Activity {
	/**
	 * Bound to the main looper, so runnables posted from the loading thread run on the UI thread.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Static and replaced on each showConfig call; getLatch returns whichever latch was made last.
	 */
	private static CountDownLatch latch;
	private static boolean pageLoaded;
	public static boolean registered;
	public ImageLoader imageLoader;
	private MainConfig config;
	private boolean loading;
	private ListView menuList;
	private GridView groupGrid;
	private WebView webView;
	private View splashView;
	private boolean splashLoaded;
	private final Runnable hideSplashRunnable = new FadeOutRunnable(this);
	private LocationManager locationManager;
	private Location location;
	private PrefsStore localConfig;
	private final Runnable loadRunnable = new Runnable() {
		public void run() {
			loadContent();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		imageLoader = new ImageLoader(this);
		menuList = (ListView) findViewById(R.id.menu_list);
		groupGrid = (GridView) findViewById(R.id.group_grid);
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.home_web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setDownloadListener(new DownloadPromptListener(this));
		webView.setOnTouchListener(new FocusOnTouchListener(this));
		splashView = findViewById(R.id.home_splash);
		splashView.setOnTouchListener(new HideOnTouchListener(this));
		// Read in showConfig under NotifyLastID to decide whether the server notice dialog is
		// shown.
		localConfig = new PrefsStore(getSharedPreferences("localconfig", Context.MODE_PRIVATE));
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Network-based location updates go to LocationUpdateListener at most every 60000 ms (one
		// minute), with no minimum distance.
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 0,
				new LocationUpdateListener(this));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only an intent with RELOAD set to true starts a reload; showConfig sets loading back to
		// false once a config arrives.
		if (intent.getBooleanExtra("RELOAD", false)) {
			loading = true;
			new Thread(loadRunnable).start();
		}
	}

	private void loadContent() {
		try {
			// Runs off the UI thread. The config URL is the server base, then the WsAppConfig path
			// with the page extension, then the common query parameters.
			JsonNode node = HttpClient.request(this, ServerConfig.getServerUrl(this, "")
					+ "/weshop/app/WsAppConfig." + ServerConfig.pageExtension + "?"
					+ ServerConfig.getCommonParams(this), 0, true, false);
			AppConfig status = new AppConfig(node.getObject("StatusInfo"));
			// A parsed answer that reports failure becomes an exception, so it reaches the same
			// error dialog as a network failure.
			if (!status.success)
				throw new Exception(status.message);
			// Final local, so the posted Runnable can hand it to showConfig on the UI thread.
			final MainConfig loaded = new MainConfig(node);
			handler.post(new Runnable() {
				public void run() {
					showConfig(loaded);
				}
			});
		} catch (Exception e) {
			handler.post(new LoadErrorDialogRunnable(this, e));
		}
	}

	private void showConfig(MainConfig loaded) {
		config = loaded;
		// Copies the actions, so the extra row added below does not change config.actions itself.
		ArrayList<ActionItem> rows = new ArrayList<ActionItem>(config.actions);
		// Every style except 26 gets one blank ActionItem as the last menu row.
		if (MyApplication.styleId != 26)
			rows.add(new ActionItem());
		menuList.setAdapter(new ActionListAdapter(this, this, rows));
		ArrayList<String> names = new ArrayList<String>();
		// A group with no items gets an empty name, so grid positions stay aligned with
		// actionGroups.
		for (ActionGroup group : config.actionGroups)
			names.add(group.items.isEmpty() ? "" : group.items.get(0).title);
		groupGrid.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		groupGrid.setOnItemClickListener(new ItemClickListener(this));
		loading = false;
		MyApplication.config = config;
		MyApplication.firstLinkSourceId = config.node.getString("FirstLinkSourceID");
		MyApplication.secondLinkSourceId = config.node.getString("SecondLinkSourceID");
		MyApplication.commentsDisabled = config.node.getBoolean("CommentsDisabled");
		// The local keeps this call's latch for the splash thread even if a later showConfig
		// replaces the static one. Two counts must arrive before the splash is scheduled to hide.
		final CountDownLatch waiting = latch = new CountDownLatch(2);
		// With no start page, or an empty image URL, the splash half counts down at once.
		// Otherwise that count has to come through getLatch, since the latch is private to this
		// class.
		if (config.startPage != null && !config.startPage.imageUrl.equals("")) {
			splashView.setVisibility(View.VISIBLE);
			new IconLoadTask2(this, this, (ImageView) findViewById(R.id.home_splash_image),
					config.startPage.actions).execute(new String[] {
					AppUtils.buildImageUrl(this, config.startPage.imageUrl, 0, 0) });
			new Thread(new Runnable() {
				public void run() {
					try {
						// Blocks this worker thread, not the UI thread, until both counts arrive;
						// the hide then runs displayTime ms later on the main looper.
						waiting.await();
						handler.postDelayed(hideSplashRunnable, config.startPage.displayTime);
					} catch (InterruptedException e) {
					}
				}
			}).start();
		} else {
			latch.countDown();
		}
		// An empty login string starts RegisterTask, while a stored login counts down the login
		// half at once.
		if (ServerConfig.loginString.equals(""))
			new RegisterTask(this).execute();
		else
			latch.countDown();
		String noticeId = config.notice.getString("ID");
		// The notice shows only when it has an ID and that ID differs from the one stored under
		// NotifyLastID.
		if (!noticeId.equals("") && !noticeId.equals(localConfig.getString("NotifyLastID", "")))
			handler.post(new UpdateDialogRunnable(this, config.notice.getString("Url"),
					config.notice.getString("Message"), noticeId, config.notice.getString("CheckDate")));
		// An empty homeUrl leaves the web view unloaded and loading false.
		if (!config.homeUrl.equals("")) {
			loading = true;
			webView.loadUrl(AppUtils.buildImageUrl(this, config.homeUrl, 0, 0));
		}
	}

	public static MainConfig getConfig(main activity) {
		return activity.config;
	}

	public static AdapterView getMenuListView(main activity) {
		return activity.menuList;
	}

	public static boolean isBadgeEnabled(main activity) {
		return activity.config.badgeEnabled;
	}

	public static void setLoading(main activity, boolean loading) {
		activity.loading = loading;
	}

	public static boolean isLoading(main activity) {
		return activity.loading;
	}

	public static Runnable getLoadRunnable(main activity) {
		return activity.loadRunnable;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static View getSplashView(main activity) {
		return activity.splashView;
	}

	public static Runnable getHideSplashRunnable(main activity) {
		return activity.hideSplashRunnable;
	}

	public static void setSplashLoaded(main activity, boolean loaded) {
		activity.splashLoaded = loaded;
	}

	public static void setPageLoaded(boolean loaded) {
		pageLoaded = loaded;
	}

	public static void setLocation(main activity, Location location) {
		activity.location = location;
	}

	public static Location getLocation(main activity) {
		return activity.location;
	}

	public static LocationManager getLocationManager(main activity) {
		return activity.locationManager;
	}

	public static PrefsStore getLocalConfig(main activity) {
		return activity.localConfig;
	}

	/** Takes the login that the "login" settings keep. */
	public static void reloadAccount(Context context) {
		// A missing entry gives an empty string, which marks the user as logged out.
		ServerConfig.loginString = context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		MyApplication.isLoggedIn = !ServerConfig.loginString.equals("");
	}
}
