/*
 * Covers the home activity main and the screens it opens, under Robolectric against a local shop
 * server started for each test. startMain sets the seeded login string when none is set;
 * startFirstTime leaves it empty so that device registration runs. Both wait for main's config.
 * open launches an ActionItem from main, checks which screen the intent targets and builds that
 * screen. Tests change the server config before starting main to drive the start page, notice and
 * registration paths, and they call WebViewClient callbacks, touches and listeners by hand,
 * waiting with TestShop.until where results come later.
 */
package cn.zhui.client3171282;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.zhui.client3171282.component.LayoutImageView;

import shopserver.ShopServer;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ImageUtils;
import unnamed.InnerItem;
import unnamed.JsonNode;
import unnamed.ListItem;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private ShopServer server;

	@Before
	public void setUp() throws Exception {
		server = TestShop.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private JSONObject config() throws Exception {
		return server.data.getJSONObject("config");
	}

	/** Starts the app as the seeded user, so that no device registration runs. */
	static main startMain() throws Exception {
		// loginString is static, so a value a test set first, such as known, is kept.
		if (ServerConfig.loginString.equals(""))
			ServerConfig.loginString = "alice-login";
		return startFirstTime();
	}

	/** Starts the app as on a new device. */
	static main startFirstTime() throws Exception {
		main activity = Robolectric.setupActivity(main.class);
		// A non-null config marks main's startup load as finished.
		TestShop.until(() -> main.getConfig(activity) != null);
		return activity;
	}

	static ActionItem item(int type, String url, String param) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.url = url;
		item.actionParam = param;
		// sourceId repeats actionParam, and the image viewer test reads it back as the SourceID
		// extra.
		item.sourceId = param;
		item.title = "Page";
		return item;
	}

	/** Opens the item from main as the app does and builds the screen that it starts. */
	static <T extends Activity> T open(Class<T> screen, ActionItem item) throws Exception {
		main home = startMain();
		ActionLauncher.launch(home, item, null);
		// main starts items for result, so that record is read.
		Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
		// Fails at once if the item would open a different screen than the caller expects.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static ActionItem started(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		return (ActionItem) intent.getSerializableExtra("ActionItem");
	}

	static AlertDialog dialogSaying(String text) throws Exception {
		// Polls until the latest alert holds the text, since an older alert may still be the
		// latest when the wait starts; String.valueOf copes with a null message.
		TestShop.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && String.valueOf(
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(text));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper lets the work posted by the button's listener run before the
		// caller checks.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static MotionEvent touch(int action, float y) {
		// Uses a fixed x of 5 and the current time for both down time and event time, which suits
		// single down or up events.
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, y, 0);
	}

	@Test
	public void actionGroupsOpenTheirItemsAndTabsSwitchBetweenThem() throws Exception {
		main activity = startMain();
		GridView grid = (GridView) activity.findViewById(R.id.group_grid);
		// Grid position 1 holds one action, 203, with no InnerItem. Position 0 holds a group of
		// two items, passed as InnerItem.
		grid.performItemClick(null, 1, 1);
		Intent single = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(203, ((ActionItem) single.getSerializableExtra("ActionItem")).actionId);
		assertNull(single.getSerializableExtra("InnerItem"));
		grid.performItemClick(null, 0, 0);
		Intent group = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(2, ((InnerItem) group.getSerializableExtra("InnerItem")).group.items.size());
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, group).setup().get();
		assertEquals("News", screen.getTitle().toString());
		// In the group page, child 0 is the tab bar and child 1 the progress bar used as the tab
		// marker.
		ViewGroup page = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		ViewGroup tabs = (ViewGroup) page.getChildAt(0);
		ProgressBar marker = (ProgressBar) page.getChildAt(1);
		View tab = tabs.getChildAt(1);
		TextView label = (TextView) tab.findViewWithTag("mText");
		// Pressing a tab turns its label 0xffff6600 and releasing it turns it back to 0xff333333.
		// Clicking switches the title and action to the second item, 202, and the marker's
		// progress must reach 200.
		tab.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
		assertEquals(0xffff6600, label.getCurrentTextColor());
		tab.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 0));
		assertEquals(0xff333333, label.getCurrentTextColor());
		tab.performClick();
		assertEquals("Events", screen.getTitle().toString());
		assertEquals(202, screen.action.actionId);
		TestShop.until(() -> marker.getProgress() == 200);
	}

	@Test
	public void webPageLinksLaunchActionsAndFinishSwitchesTheViews() throws Exception {
		ServerConfig.loginString = "known";
		main activity = startMain();
		WebView web = (WebView) activity.findViewById(R.id.home_web);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// A link with a known id starts the configured item: action:1 gives 102 and actiongroup:2
		// gives 203. An unknown group id, 77, starts an item whose actionId is 77.
		assertTrue(client.shouldOverrideUrlLoading(web, "action:1"));
		assertEquals(102, started(activity).actionId);
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:2"));
		assertEquals(203, started(activity).actionId);
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:77"));
		assertEquals(77, started(activity).actionId);
		// http URLs are left to the WebView. onPageFinished then shows the page and its top bar
		// and hides the loading view.
		assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1/news.html"));
		client.onPageFinished(web, "http://127.0.0.1/news.html");
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.home_loading).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.home_page_top).getVisibility());
		// A download first asks Download this file?, and yes starts ACTION_VIEW for its URL.
		shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1/files/menu.pdf", "", "", "", 10);
		click(dialogSaying("Download this file?"), AlertDialog.BUTTON_POSITIVE);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1/files/menu.pdf", view.getDataString());
	}

	@Test
	public void startPageImageLaunchesItsActionAndFadesOut() throws Exception {
		ServerConfig.loginString = "known";
		// A long DisplayTime keeps the start page up until it is touched.
		config().put("StartPage", new JSONObject("{ImageUrl:'/img/start-200x100.png',ClickAction:0,"
				+ "DisplayTime:600000,Actions:[{Type:1,ID:501}]}"));
		main activity = startMain();
		View splash = activity.findViewById(R.id.home_splash);
		ImageView image = (ImageView) activity.findViewById(R.id.home_splash_image);
		TestShop.until(() -> image.getDrawable() != null);
		// The image is cached among the app files under ZHUI_ICONCACHE_, then the md5 of the full
		// image URL, then .png.
		String cache = "ZHUI_ICONCACHE_" + ImageUtils.md5(server.url() + "/img/start-200x100.png") + ".png";
		assertTrue(activity.getFileStreamPath(cache).exists());
		// Tapping the image starts its configured action, 501, and hides the splash.
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 5));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(501, started(activity).actionId);
		assertEquals(View.GONE, splash.getVisibility());

		// With DisplayTime 50, the splash hides by itself while the looper is advanced in 100 ms
		// steps.
		config().getJSONObject("StartPage").put("DisplayTime", 50);
		main again = startMain();
		View splash2 = again.findViewById(R.id.home_splash);
		TestShop.until(() -> {
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			return splash2.getVisibility() == View.GONE;
		});
		// Back at the long time, a single down touch on the splash view hides it at once.
		config().getJSONObject("StartPage").put("DisplayTime", 600000);
		main third = startMain();
		View splash3 = third.findViewById(R.id.home_splash);
		assertEquals(View.VISIBLE, splash3.getVisibility());
		splash3.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
		assertEquals(View.GONE, splash3.getVisibility());
	}

	@Test
	public void firstLocationFixStartsTheLoadOnce() throws Exception {
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		// With the network provider on, main holds its load for a location: after 300 ms of real
		// time and an idle looper, it is still not loading.
		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		main activity = Robolectric.setupActivity(main.class);
		Thread.sleep(300);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(main.isLoading(activity));
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(39.5);
		fix.setLongitude(116.25);
		// The fix sets locationText to latitude,longitude, here 39.5,116.25, and the load then
		// fills the menu with 6 rows.
		shadowOf(locations).simulateLocation(fix);
		TestShop.until(() -> main.getConfig(activity) != null);
		assertEquals("39.5,116.25", ServerConfig.locationText);
		assertEquals(6, ((ListView) activity.findViewById(R.id.menu_list)).getAdapter().getCount());
	}

	@Test
	public void firstStartRegistersTheDeviceAndShowsTheAccount() throws Exception {
		// Without a login string, main registers a new device user, so the server's users array
		// grows and its last entry is that user.
		main activity = startFirstTime();
		JSONArray users = server.data.getJSONArray("users");
		TestShop.until(() -> users.length() > 1);
		JSONObject user = users.getJSONObject(users.length() - 1);
		// The account dialog shows the user name and password. The login string is kept both in
		// ServerConfig and in the login preferences under loginstr.
		AlertDialog account = dialogSaying(user.getString("UserName"));
		assertTrue(shadowOf(account).getMessage().toString().contains(user.getString("Password")));
		assertEquals(user.getString("LoginString"), ServerConfig.loginString);
		assertEquals(user.getString("LoginString"),
				activity.getSharedPreferences("login", 0).getString("loginstr", ""));
		assertTrue(main.registered);
	}

	@Test
	public void failedRegistrationShowsTheServersMessage() throws Exception {
		// RegistrationClosed makes registration fail with that message: the dialog shows it and
		// the user count stays the same.
		config().put("RegistrationClosed", "Registration is closed");
		int users = server.data.getJSONArray("users").length();
		startFirstTime();
		dialogSaying("Registration is closed");
		assertEquals(users, server.data.getJSONArray("users").length());
	}

	@Test
	public void serverNoticeWithALinkIsSavedAndOpened() throws Exception {
		ServerConfig.loginString = "known";
		// A notice with a Url gets a View button that opens the link. Its ID and CheckDate are
		// stored in localconfig as NotifyLastID and NotifyLastCheckDate.
		config().put("Notice", new JSONObject("{ID:'n7',Message:'Sale today',Url:'http://127.0.0.1/sale',"
				+ "CheckDate:'2026-12-16'}"));
		main activity = startMain();
		AlertDialog notice = dialogSaying("Sale today");
		assertEquals("View", notice.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		click(notice, AlertDialog.BUTTON_POSITIVE);
		assertEquals("http://127.0.0.1/sale", shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals("n7", activity.getSharedPreferences("localconfig", 0).getString("NotifyLastID", ""));
		assertEquals("2026-12-16", activity.getSharedPreferences("localconfig", 0).getString("NotifyLastCheckDate", ""));

		// A new ID with an empty Url is shown again, now with OK and Close buttons.
		config().getJSONObject("Notice").put("ID", "n8").put("Url", "");
		startMain();
		AlertDialog plain = dialogSaying("Sale today");
		assertEquals("OK", plain.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Close", plain.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
	}


	@Test
	public void imageOpensInTheViewerWhoseControlsGoHomeAndSave() throws Exception {
		// Action type 8 opens the small image screen for source p1. Tapping the image finishes it
		// and starts the full viewer with SourceID p1.
		ImageViewDialogActivity small = open(ImageViewDialogActivity.class, item(8, "", "p1"));
		ImageView image = (ImageView) ((ViewGroup) small.findViewById(android.R.id.content)).getChildAt(0);
		TestShop.until(() -> image.getDrawable() != null);
		image.performClick();
		assertTrue(small.isFinishing());
		Intent open = shadowOf(small).getNextStartedActivity();
		assertEquals("p1", open.getStringExtra("SourceID"));

		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, open).setup().get();
		WebView page = (WebView) viewer.findViewById(R.id.home_viewer_page);
		// The viewer loads an image URL built from the SourceID.
		assertEquals(server.url() + "/img/source-p1.png", shadowOf(page).getLastLoadedUrl());
		View controls = viewer.findViewById(R.id.home_viewer_controls);
		// Each tap on the page switches the controls between VISIBLE and GONE.
		page.performClick();
		assertEquals(View.VISIBLE, controls.getVisibility());
		page.performClick();
		assertEquals(View.GONE, controls.getVisibility());

		ListView actions = (ListView) viewer.findViewById(R.id.home_viewer_actions);
		// Row 0 of the action list is Home, which starts main. Row 1 is Save image, which writes a
		// file and puts its path after Image saved: in a toast.
		View home = actions.getAdapter().getView(0, null, actions);
		assertEquals("Home", ((TextView) home.findViewById(R.id.actionTitle)).getText().toString());
		home.performClick();
		assertEquals(main.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		View save = actions.getAdapter().getView(1, null, actions);
		assertEquals("Save image", ((TextView) save.findViewById(R.id.actionTitle)).getText().toString());
		save.performClick();
		TestShop.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Image saved: "));
		String path = ShadowToast.getTextOfLatestToast().toString().substring("Image saved: ".length());
		assertTrue(new File(path).length() > 0);

		// A load error shows Page load error followed by the message, and the close button
		// finishes the viewer.
		shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_FAILED", "x");
		assertEquals("Page load error: net::ERR_FAILED", ShadowToast.getTextOfLatestToast());
		viewer.findViewById(R.id.home_viewer_close).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void mediaPlayerPlaysShowsTimeTogglesSeeksAndCloses() throws Exception {
		// Registers a 120000 ms clip for the URL so the shadow MediaPlayer can prepare it; the
		// screen starts playback without a tap.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "/media/film.mp4"),
				new ShadowMediaPlayer.MediaInfo(120000, 0));
		MediaPlayerActivity player = open(MediaPlayerActivity.class, item(6, "/media/film.mp4", ""));
		shadowOf(Looper.getMainLooper()).idle();
		MediaPlayer media = MediaPlayerActivity.getPlayer(player);
		assertTrue(media.isPlaying());
		assertEquals(View.GONE, player.findViewById(R.id.home_media_loading).getVisibility());
		// The title is the file name without its extension.
		assertEquals("film", ((TextView) player.findViewById(R.id.home_media_title)).getText().toString());
		TextView time = (TextView) player.findViewById(R.id.home_media_time);
		// The time text ends with the duration, 2:00 for 120000 ms, once the repeated update has
		// run.
		TestShop.until(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return time.getText().toString().endsWith(" / 2:00");
		});
		SeekBar bar = (SeekBar) player.findViewById(R.id.home_media_seek);
		// Progress 500 moves playback to about 60000 ms, so the bar spans 1000 steps over the
		// clip: 500 / 1000 × 120000 = 60000.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 500, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Math.abs(media.getCurrentPosition() - 60000) < 1000);
		ImageView play = (ImageView) player.findViewById(R.id.home_media_play);
		// Each tap switches between pause and play; while paused, the icon is home_play.
		play.performClick();
		assertTrue(!media.isPlaying());
		assertEquals(R.drawable.home_play, shadowOf(play.getDrawable()).getCreatedFromResId());
		play.performClick();
		assertTrue(media.isPlaying());
		player.findViewById(R.id.home_media_close).performClick();
		assertTrue(player.isFinishing());
	}

	@Test
	public void imageGridCellsOpenTheViewerAtTheirImage() throws Exception {
		ActionItem item = new ActionItem();
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class,
				new Intent().putExtra("ActionItem", item)).setup().get();
		ArrayList<ListItem> images = new ArrayList<ListItem>();
		for (int i = 0; i < 9; i++)
			images.add(new ListItem(new JsonNode(new JSONObject().put("SourceID", "s" + i).put("ImageUrl", "/img/s" + i + ".png"))));
		LayoutImageView grid = new LayoutImageView(screen);
		grid.setImageResource(screen, images);
		// Child r of the grid, cell c, holds image r × 3 + c in the cells checked: (0, 0) is s0,
		// (2, 2) is s8 and (1, 1) is s4. Tapping a cell opens the viewer with that SourceID.
		ImageView first = (ImageView) ((ViewGroup) grid.getChildAt(0)).getChildAt(0);
		TestShop.until(() -> first.getDrawable() != null);
		first.performClick();
		Intent open = shadowOf(screen).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("s0", open.getStringExtra("SourceID"));
		((ViewGroup) grid.getChildAt(2)).getChildAt(2).performClick();
		assertEquals("s8", shadowOf(screen).getNextStartedActivity().getStringExtra("SourceID"));
		((ViewGroup) grid.getChildAt(1)).getChildAt(1).performClick();
		assertEquals("s4", shadowOf(screen).getNextStartedActivity().getStringExtra("SourceID"));
	}

	@Test
	public void linkToAGroupTheAppLacksOpensTheServersActionsOfTheGroup() throws Exception {
		main activity = startMain();
		// Group 77 is added to the server config only after main has started, so main's config
		// lacks it. The link then opens a page that offers the group's server actions in its
		// options menu.
		config().getJSONArray("ActionGroups").put(new JSONObject("{ID:77,ActionItems:[{Type:1,ID:701,Title:'Offers'}]}"));
		WebView web = (WebView) activity.findViewById(R.id.home_web);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:77");
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// Retries until the options menu's first item can be run. That item must start action 701.
		TestShop.until(() -> page.getWindow().performPanelIdentifierAction(android.view.Window.FEATURE_OPTIONS_PANEL, 0, 0));
		assertEquals(701, started(page).actionId);
	}
}
