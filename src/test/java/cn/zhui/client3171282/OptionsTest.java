/*
 * Robolectric tests for the options list, the local settings screen, the background check service,
 * and the personal-center and user-info account screens, each against a fresh ShopServer. setUp
 * also runs AsyncTask work on a real thread pool and clears the static login fields, so a login
 * from one test cannot leak into the next. Helpers build screens from intents and read rows
 * straight from adapters. Background results such as dialogs, toasts and started activities are
 * awaited with TestShop.until. Sign-in and inspection of the server's user record reuse logIn,
 * press, toastAfter and alice from AccountsTest.
 */
package cn.zhui.client3171282;

import static cn.zhui.client3171282.AccountsTest.alice;
import static cn.zhui.client3171282.AccountsTest.logIn;
import static cn.zhui.client3171282.AccountsTest.press;
import static cn.zhui.client3171282.AccountsTest.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import cn.zhui.client3171282.view.WeShopPersonalCenterView;
import shopserver.ShopServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	private ShopServer server;

	@Before
	public void setUp() throws Exception {
		server = TestShop.start();
		// Sends AsyncTask work to a cached thread pool, so several background requests can run
		// while the test thread polls with until.
		ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
		// The login string and logged-in flag are static. Resetting them makes every test start
		// logged out unless it logs in itself.
		ServerConfig.loginString = "";
		MyApplication.isLoggedIn = false;
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Builds the options screen the way the More row opens it. With hideAccount true the account
	 * row is dropped, which is why the count below falls from 4 to 3 and later rows shift up by
	 * one.
	 */
	private OptionListActivity options(boolean hideAccount) {
		return Robolectric.buildActivity(OptionListActivity.class,
				new Intent().putExtra("isExtends", true).putExtra("HideAccount", hideAccount)).setup().get();
	}

	private View row(OptionListActivity activity, int i) {
		return activity.listView.getAdapter().getView(i, null, activity.listView);
	}

	private String title(View row) {
		return ((TextView) row.findViewById(R.id.title)).getText().toString();
	}

	/**
	 * Returns the drawable resource id the row's icon was created from, so it can be compared with
	 * R.drawable values.
	 */
	private int icon(View row) {
		return shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Clearing the shadow's latest dialog first means the wait ends only on a dialog raised by
	 * action, not on one left from an earlier step.
	 */
	private AlertDialog dialogAfter(Runnable action) throws Exception {
		ShadowAlertDialog.reset();
		action.run();
		TestShop.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void optionRowsShowTheirTitlesAndIcons() throws Exception {
		OptionListActivity activity = options(false);
		assertEquals(4, activity.listView.getAdapter().getCount());
		assertEquals("Manage account", title(row(activity, 1)));
		assertEquals(R.drawable.icon_menu3, icon(row(activity, 3)));
		// With the account row hidden, Check for updates moves from index 2 to index 1 and keeps
		// its icon.
		activity = options(true);
		assertEquals(3, activity.listView.getAdapter().getCount());
		assertEquals("Check for updates", title(row(activity, 1)));
		assertEquals(R.drawable.icon_menu2, icon(row(activity, 1)));
	}

	@Test
	public void logoutRowLogsOutOnTheServerOrSaysItFailed() throws Exception {
		// Both the server session and the client flag are set, so the logout request has a
		// logged-in user to end.
		logIn(server);
		MyApplication.isLoggedIn = true;
		OptionListActivity activity = options(false);
		AlertDialog dialog = dialogAfter(row(activity, 3)::performClick);
		assertEquals("Log out of this account?", message(dialog));
		assertEquals("Logged out", toastAfter(() -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()));
		assertFalse(MyApplication.isLoggedIn);
		assertEquals("", alice(server).getString("LoginString"));
		assertEquals(10099, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
		// A second logout, after the one above succeeded, is expected to be refused with a toast
		// and to leave the screen open.
		activity = options(false);
		AlertDialog again = dialogAfter(row(activity, 3)::performClick);
		assertEquals("Logout failed", toastAfter(() -> again.getButton(AlertDialog.BUTTON_POSITIVE).performClick()));
		assertFalse(activity.isFinishing());
		// With the server stopped, the same row still shows the failure toast. The check below
		// confirms that the last dialog shown was dismissed rather than left on screen.
		server.stop();
		AlertDialog offline = dialogAfter(row(activity, 3)::performClick);
		assertEquals("Logout failed", toastAfter(() -> offline.getButton(AlertDialog.BUTTON_POSITIVE).performClick()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void accountAndSettingsRowsOpenTheirScreens() throws Exception {
		OptionListActivity activity = options(false);
		row(activity, 0).performClick();
		assertEquals(LocalSettingsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The Manage account row asks for confirmation first, and its screen starts only after the
		// positive button is pressed.
		press(dialogAfter(row(activity, 1)::performClick), AlertDialog.BUTTON_POSITIVE);
		assertEquals(ManageAccountActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void checkUpdateShowsTheNewVersionOrWhyNot() throws Exception {
		OptionListActivity activity = options(false);
		AlertDialog dialog = dialogAfter(row(activity, 2)::performClick);
		// The dialog text doubles as the assertion message, so a failure prints what was actually
		// shown.
		assertTrue(message(dialog), message(dialog).contains("New version：2.0\nRelease date：2026-12-01"));
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		// The positive button opens a view intent for the download path under the server's base
		// URL.
		assertEquals(server.url() + "/download/shop.apk",
				shadowOf(activity).getNextStartedActivity().getData().toString());
		// An empty Version in the server's update data is expected to produce the up-to-date
		// message instead of an offer.
		server.data.getJSONObject("update").put("Version", "");
		assertEquals("You have the newest version", message(dialogAfter(row(activity, 2)::performClick)));
		server.stop();
		assertEquals("Loading failed, please try again later.",
				message(dialogAfter(row(activity, 2)::performClick)));
	}

	/**
	 * Calls the preference's change listener directly, as a user edit would, and asserts that it
	 * accepts the value. It returns the preference so the caller can check the summary the
	 * listener set.
	 */
	private Preference change(LocalSettingsActivity activity, String key, Object value) {
		Preference preference = activity.findPreference(key);
		assertTrue(preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value));
		return preference;
	}

	@Test
	public void localSettingsSaveTheirValuesAndControlTheBackgroundCheck() throws Exception {
		LocalSettingsActivity activity = Robolectric.setupActivity(LocalSettingsActivity.class);
		// This is the file name PreferenceManager uses for the package's default preferences,
		// where the listeners are expected to store each value.
		SharedPreferences prefs = activity.getSharedPreferences("cn.zhui.client3171282_preferences", 0);
		assertEquals("On", change(activity, "bgnotification", true).getSummary());
		// Turning background notification on starts CheckNewService, and turning it off stops it.
		assertEquals(CheckNewService.class.getName(),
				shadowOf(activity).getNextStartedService().getComponent().getClassName());
		assertTrue(prefs.getBoolean("bgnotification", false));
		assertEquals("Off", change(activity, "bgnotification", false).getSummary());
		assertEquals(CheckNewService.class.getName(),
				shadowOf(activity).getNextStoppedService().getComponent().getClassName());
		assertEquals("Every hour", change(activity, "interval", "60").getSummary());
		assertEquals("60", prefs.getString("interval", ""));
		// Changing the interval also starts the service again.
		assertNotNull(shadowOf(activity).getNextStartedService());
		assertEquals("7:00", change(activity, "starttime", "7").getSummary());
		assertEquals("21:00", change(activity, "endtime", "21").getSummary());
		assertEquals("On", change(activity, "vibrate", true).getSummary());
		assertEquals("7", prefs.getString("starttime", ""));
		assertEquals("21", prefs.getString("endtime", ""));
		assertTrue(prefs.getBoolean("vibrate", false));
	}

	private NotificationManager notifications() {
		return (NotificationManager) MyApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void backgroundCheckNotifiesWithinTheChosenHours() throws Exception {
		logIn(server);
		SharedPreferences prefs = MyApplication.appContext.getSharedPreferences("cn.zhui.client3171282_preferences", 0);
		// Sets both start and end to the hour after now, so the current hour falls outside the
		// window. At 13:xx both become 14, and at 23:xx the modulo wraps them to 0.
		String later = String.valueOf((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24);
		prefs.edit().putString("starttime", later).putString("endtime", later).commit();
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		// Nothing should appear, so there is no condition to wait for. The test sleeps briefly and
		// calls until with an always-true condition, giving the background check time to finish
		// before counting.
		Thread.sleep(300);
		TestShop.until(() -> true);
		assertEquals(0, shadowOf(notifications()).size());
		// A window of 0 to 23 covers the current hour, so this run must post exactly one
		// notification, and vibrate must set the DEFAULT_VIBRATE bit.
		prefs.edit().putString("starttime", "0").putString("endtime", "23").putBoolean("vibrate", true).commit();
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 2);
		TestShop.until(() -> shadowOf(notifications()).size() == 1);
		Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
		assertEquals("Your order has shipped", shadowOf(notification).getContentText().toString());
		assertEquals(Notification.DEFAULT_VIBRATE, notification.defaults & Notification.DEFAULT_VIBRATE);
	}

	/**
	 * Launches action type 243 from a plain activity, waits because the launch is asynchronous,
	 * then builds the screen from the intent it started for a result.
	 */
	private BaseActivity personalCenter(Activity home) throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 243;
		ActionLauncher.launch(home, item, null);
		TestShop.until(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
		return Robolectric.buildActivity(BaseActivity.class,
				shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
	}

	@Test
	public void personalCenterShowsTheUserAndRowsAndChecksIn() throws Exception {
		logIn(server);
		BaseActivity activity = personalCenter(Robolectric.setupActivity(Activity.class));
		ListView list = (ListView) activity.findViewById(R.id.acct_pc_list);
		View header = list.getAdapter().getView(0, null, list);
		assertEquals("Alice", ((TextView) header.findViewById(R.id.acct_pc_name)).getText().toString());
		assertEquals("120 points", ((TextView) header.findViewById(R.id.acct_pc_points)).getText().toString());
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("My coupons", ((TextView) row.findViewById(R.id.acct_pc_second_title)).getText().toString());
		// The coupons cell starts its own screen with action id 103, carried as the ActionItem
		// extra.
		row.findViewById(R.id.acct_pc_second).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(103, ((ActionItem) opened.getSerializableExtra("ActionItem")).actionId);
		assertEquals(MyCouponActivity.class.getName(), opened.getComponent().getClassName());
		TextView count = (TextView) activity.findViewById(R.id.acct_pc_count);
		assertEquals("Check-ins: 3", count.getText().toString());
		// Tapping the status checks in on the server. The count label updates only after the
		// reply, and the server's count goes from 3 to 4.
		activity.findViewById(R.id.acct_pc_status).performClick();
		TestShop.until(() -> count.getText().toString().equals("Check-ins: 4"));
		assertEquals("Checked in", ((TextView) activity.findViewById(R.id.acct_pc_status)).getText().toString());
		assertEquals(4, alice(server).getInt("CheckIns"));
	}

	@Test
	public void personalCenterWhenLoggedOutShowsTheServersMessage() throws Exception {
		Activity home = Robolectric.setupActivity(Activity.class);
		ActionItem item = new ActionItem();
		item.actionType = 243;
		// When logged out, the same launch shows the server's message as a toast and starts no
		// screen.
		assertEquals("Please log in first", toastAfter(() -> ActionLauncher.launch(home, item, null)));
		assertNull(shadowOf(home).getNextStartedActivityForResult());
	}

	/**
	 * Builds the user-info screen directly from an intent carrying action type 241 with data 1,
	 * without going through ActionLauncher.
	 */
	private BaseActivity userInfo() {
		ActionItem item = new ActionItem();
		item.actionType = 241;
		item.data = "1";
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
	}

	@Test
	public void userInfoViewOpensOrderListsRefreshAndOptions() throws Exception {
		logIn(server);
		// Adds a paid order for alice. The loop below expects each of the four filters to list
		// exactly one order, in the state named at the same index.
		server.data.getJSONArray("orders").put(new JSONObject("{TID:5004,Owner:'alice',State:'paid',Fare:0,Items:[]}"));
		BaseActivity activity = userInfo();
		int[] filters = { R.id.acct_ui_filter3, R.id.acct_ui_filter4, R.id.acct_ui_filter5, R.id.acct_ui_filter8 };
		String[] states = { "Waiting for payment", "Paid", "Shipped", "Finished" };
		// Each filter button starts an order list for a result. That list is built from the
		// recorded intent and polled until its single row loads.
		for (int i = 0; i < filters.length; i++) {
			activity.findViewById(filters[i]).performClick();
			TestShop.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
			ListView list = (ListView) Robolectric.buildActivity(BaseActivity.class,
					shadowOf(activity).getNextStartedActivityForResult().intent).setup().get()
					.findViewById(R.id.after_order_list);
			TestShop.until(() -> list.getAdapter().getCount() == 1);
			View row = list.getAdapter().getView(0, null, list);
			assertEquals(states[i], ((TextView) row.findViewById(R.id.after_order_state)).getText().toString());
		}
		activity.findViewById(R.id.acct_ui_refresh).performClick();
		// Refresh starts the same action type 241 again.
		assertEquals(241, ((ActionItem) shadowOf(activity).getNextStartedActivityForResult().intent
				.getSerializableExtra("ActionItem")).actionType);
		activity.findViewById(R.id.acct_ui_options).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(OptionListActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("isFromUserInfo", false));
		assertTrue(intent.getBooleanExtra("HideAccount", false));
	}

	@Test
	public void userInfoMenuSlidesThePageAsideAndBack() throws Exception {
		BaseActivity activity = userInfo();
		View content = activity.findViewById(R.id.acct_ui_content);
		activity.findViewById(R.id.acct_ui_slide).performClick();
		// The slide button moves the content 200 pixels left and a second press brings it back.
		// The translation does not change at once, so the test polls for it.
		TestShop.until(() -> content.getTranslationX() == -200f);
		activity.findViewById(R.id.acct_ui_slide).performClick();
		TestShop.until(() -> content.getTranslationX() == 0f);
	}

	@Test
	public void personalCenterAddressRowOpensTheAddressForm() throws Exception {
		logIn(server);
		BaseActivity activity = personalCenter(Robolectric.setupActivity(Activity.class));
		ListView list = (ListView) activity.findViewById(R.id.acct_pc_list);
		// The first cell of row 2 opens the address form in its new-address mode, titled New
		// address with a Save button.
		list.getAdapter().getView(2, null, list).findViewById(R.id.acct_pc_first).performClick();
		BaseActivity form = Robolectric.buildActivity(BaseActivity.class,
				shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
		assertEquals("New address", form.getTitle().toString());
		assertEquals("Save", ((TextView) form.findViewById(R.id.ord_save)).getText().toString());
	}
}
