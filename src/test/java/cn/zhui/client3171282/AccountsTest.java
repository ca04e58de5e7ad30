/*
 * Drives the app's account screens under Robolectric against a local shop server started fresh for
 * each test. It covers phone and passport login, registration, password and user name changes, the
 * account menu, and the log-in and log-out dialogs of the user info screen. Tests type into
 * fields, click views and dialog buttons, and wait with TestShop.until for background requests to
 * show their effect. They read and edit the server's data directly, both to set up cases and to
 * check what the app sent.
 */
package cn.zhui.client3171282;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
	private ShopServer server;

	@Before
	public void setUp() throws Exception {
		server = TestShop.start();
		// Login state is static and outlives a single test, so it is cleared here to make each
		// test start logged out.
		ServerConfig.loginString = "";
		MyApplication.isLoggedIn = false;
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * The first entry of the server's users is the account the tests call alice; its UserName and
	 * LoginString are read from here.
	 */
	static JSONObject alice(ShopServer server) throws Exception {
		return server.data.getJSONArray("users").getJSONObject(0);
	}

	/** Alice has a session on the server and the app holds it, as after a login. */
	static void logIn(ShopServer server) throws Exception {
		// The same string goes to the server's record, to ServerConfig and to the "login"
		// preferences that UserInfoView reads. MyApplication.isLoggedIn is not touched, so tests
		// that need it set it themselves.
		alice(server).put("LoginString", "alice-session");
		ServerConfig.loginString = "alice-session";
		MyApplication.appContext.getSharedPreferences("login", 0).edit().putString("loginstr", "alice-session")
				.putString("username", "alice").commit();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void press(AlertDialog dialog, int which) throws Exception {
		dialog.getButton(which).performClick();
		TestShop.until(() -> true);
	}

	static String toastAfter(Runnable action) throws Exception {
		// The latest toast is cleared first, so one from an earlier step cannot satisfy the wait
		// and be returned by mistake.
		ShadowToast.reset();
		action.run();
		TestShop.until(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	private BaseActivity loginView() {
		ActionItem item = new ActionItem();
		item.actionType = 200001;
		// setup() runs create, start and resume, so the views exist before a test looks them up.
		return Robolectric.buildActivity(BaseActivity.class,
				new Intent().putExtra("ActionItem", item)).setup().get();
	}

	@Test
	public void phoneLoginSendsACodeCountsDownAndLogsInWithIt() throws Exception {
		BaseActivity activity = loginView();
		TextView send = (TextView) activity.findViewById(R.id.acct_send_code);
		View login = activity.findViewById(R.id.acct_phone_login);
		// An empty number and a 7-digit one each get their own toast before a valid number is
		// tried.
		assertEquals("Please enter your phone number", toastAfter(send::performClick));
		type(activity, R.id.acct_phone, "1380000");
		assertEquals("The phone number must have 11 digits", toastAfter(send::performClick));
		type(activity, R.id.acct_phone, "13800000001");
		send.performClick();
		TestShop.until(() -> send.getText().toString().equals("Resend in 60 s"));
		assertFalse(send.isEnabled());
		// The code is read straight from the server's phoneCodes; this is how the test learns the
		// code the app would receive.
		TestShop.until(() -> server.data.optJSONObject("phoneCodes").has("13800000001"));
		// A wrong code gives a toast and keeps the screen open; the real one logs in, finishes the
		// screen and stores alice's server session.
		type(activity, R.id.acct_code, "x");
		assertEquals("Wrong verification code", toastAfter(login::performClick));
		type(activity, R.id.acct_code, server.data.getJSONObject("phoneCodes").getString("13800000001"));
		assertEquals("Logged in", toastAfter(login::performClick));
		assertTrue(activity.isFinishing());
		assertTrue(MyApplication.isLoggedIn);
		// In the server data, number 13800000001 belongs to alice, so the logged-in user must be
		// alice.
		assertEquals("alice", MyApplication.loginUser.getString("UserName"));
		assertEquals(alice(server).getString("LoginString"),
				activity.getSharedPreferences("login", 0).getString("loginstr", ""));
		// Once logged in, launching an action of type 243 from an unrelated activity must start a
		// screen for a result.
		Activity home = Robolectric.setupActivity(Activity.class);
		ActionItem center = new ActionItem();
		center.actionType = 243;
		ActionLauncher.launch(home, center, null);
		TestShop.until(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
	}

	@Test
	public void sendingACodeToAnUnknownNumberShowsTheServersMessage() throws Exception {
		BaseActivity activity = loginView();
		type(activity, R.id.acct_phone, "99999999999");
		activity.findViewById(R.id.acct_send_code).performClick();
		// The server's refusal comes back as an alert rather than a toast, holding the server's
		// own text.
		TestShop.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("No phone has the number 99999999999",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void agreementLinksOpenTheirPageOrSayThereIsNone() throws Exception {
		// The key is removed before HomeTest.startMain runs. The first link then finds no page and
		// answers with a toast, while the second still opens PhoneGap.
		server.data.getJSONObject("config").remove("FirstLinkSourceID");
		HomeTest.startMain();
		BaseActivity activity = loginView();
		assertEquals("This page is not available",
				toastAfter(activity.findViewById(R.id.acct_first_link)::performClick));
		activity.findViewById(R.id.acct_second_link).performClick();
		Intent page = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(PhoneGap.class.getName(), page.getComponent().getClassName());
		assertEquals(server.url() + "/pages/privacy.html", page.getStringExtra("url"));
		// The address is then fetched for real, to check that the server serves the privacy page
		// there.
		assertTrue(new String(new java.net.URL(page.getStringExtra("url")).openStream().readAllBytes()).contains("Privacy policy"));
	}

	@Test
	public void passportLoginStoresTheSessionOrShowsTheFailure() throws Exception {
		LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
		View submit = activity.findViewById(R.id.acct_login_submit);
		type(activity, R.id.acct_username, "alice");
		// With no password typed, the click must show no toast; the short sleep and the until pass
		// give any background work a chance to post one.
		submit.performClick();
		Thread.sleep(200);
		TestShop.until(() -> true);
		assertNull(ShadowToast.getTextOfLatestToast());
		type(activity, R.id.acct_password, "nope");
		assertEquals("Wrong user name or password", toastAfter(submit::performClick));
		type(activity, R.id.acct_password, "secret1");
		submit.performClick();
		// Waits for the screen to finish, the sign that the login went through.
		TestShop.until(activity::isFinishing);
		assertEquals(alice(server).getString("LoginString"), ServerConfig.loginString);
		assertEquals("alice", activity.getSharedPreferences("login", 0).getString("username", ""));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void registrationCreatesTheAccountAndLogsInAsIt() throws Exception {
		RegActivity activity = Robolectric.setupActivity(RegActivity.class);
		View submit = activity.findViewById(R.id.form_reg_submit);
		JSONArray users = server.data.getJSONArray("users");
		int before = users.length();
		// Without a user name, nothing must reach the server: after a short wait the users list
		// keeps its length.
		type(activity, R.id.reg_userPass, "pw");
		submit.performClick();
		Thread.sleep(200);
		assertEquals(before, users.length());
		type(activity, R.id.reg_userName, "alice");
		assertEquals("The user name alice is taken", toastAfter(submit::performClick));
		type(activity, R.id.reg_userName, "bobby");
		type(activity, R.id.reg_userName2, "Bob");
		submit.performClick();
		TestShop.until(activity::isFinishing);
		// The new account is appended at the old length. Its LoginString must be the session the
		// app now holds, which RegTask stores on success.
		JSONObject bob = users.getJSONObject(before);
		assertEquals("Bob", bob.getString("NickName"));
		assertEquals(bob.getString("LoginString"), ServerConfig.loginString);
	}

	@Test
	public void changedPasswordWorksForTheNextLogin() throws Exception {
		// Starts logged in as alice, whose password in the server data is secret1.
		logIn(server);
		ChangePasswordActivity activity = Robolectric.setupActivity(ChangePasswordActivity.class);
		View submit = activity.findViewById(R.id.acct_password_submit);
		type(activity, R.id.acct_old_password, "wrong");
		type(activity, R.id.acct_new_password, "secret2");
		assertEquals("The old password is wrong", toastAfter(submit::performClick));
		type(activity, R.id.acct_old_password, "secret1");
		assertEquals("Password changed", toastAfter(submit::performClick));
		TestShop.until(activity::isFinishing);
		// A fresh passport login with the new password must finish the screen, which shows the
		// server kept the change.
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		type(login, R.id.acct_username, "alice");
		type(login, R.id.acct_password, "secret2");
		login.findViewById(R.id.acct_login_submit).performClick();
		TestShop.until(login::isFinishing);
	}

	@Test
	public void changedUserNameIsSavedAndShown() throws Exception {
		logIn(server);
		ChangeUsernameActivity activity = Robolectric.setupActivity(ChangeUsernameActivity.class);
		type(activity, R.id.acct_new_name, "alicia");
		type(activity, R.id.acct_name_password, "secret1");
		assertEquals("Your user name is now alicia",
				toastAfter(activity.findViewById(R.id.acct_name_submit)::performClick));
		assertEquals("alicia", alice(server).getString("UserName"));
		// The user info screen reads the name from the "login" preferences, so this checks that
		// the rename updated them too and not just the server.
		UserInfoActivity info = Robolectric.setupActivity(UserInfoActivity.class);
		assertEquals("Your account: alicia",
				((TextView) info.findViewById(R.id.content_text)).getText().toString());
	}

	@Test
	public void manageAccountRowsOpenTheirScreens() throws Exception {
		ManageAccountActivity activity = Robolectric.setupActivity(ManageAccountActivity.class);
		Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class,
				UserInfoActivity.class };
		// Each row click is checked against the screen at the same index. getNextStartedActivity
		// takes the intent off the queue, so each row's check sees its own intent.
		for (int i = 0; i < screens.length; i++) {
			activity.listView.performItemClick(null, i, i);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			assertTrue(intent.getBooleanExtra("isExtends", false));
		}
	}

	@Test
	public void userInfoLogsOutLocallyAfterAsking() throws Exception {
		logIn(server);
		// logIn does not set this flag, so it is set here to check that logging out clears it.
		MyApplication.isLoggedIn = true;
		UserInfoActivity activity = Robolectric.setupActivity(UserInfoActivity.class);
		activity.findViewById(R.id.content_text).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Log out of this account?", shadowOf(dialog).getMessage().toString());
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("", ServerConfig.loginString);
		// The default "x" makes this check fail if the key were missing, so the key must be
		// present and empty.
		assertEquals("", activity.getSharedPreferences("login", 0).getString("loginstr", "x"));
		assertFalse(MyApplication.isLoggedIn);
		assertEquals(1, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void userInfoLoggedOutOffersLoginAndRegistration() throws Exception {
		int[] buttons = { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL };
		Class<?>[] screens = { LoginActivity.class, RegActivity.class };
		// Each round needs a new activity because the previous one finished after its button. With
		// no stored session, the dialog offers login on the positive button and registration on
		// the neutral one.
		for (int i = 0; i < 2; i++) {
			UserInfoActivity activity = Robolectric.setupActivity(UserInfoActivity.class);
			activity.findViewById(R.id.content_text).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("You are not logged in.", shadowOf(dialog).getMessage().toString());
			press(dialog, buttons[i]);
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void afterAPassportLoginShopsAroundOpenWithoutAskingToLogIn() throws Exception {
		LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
		type(activity, R.id.acct_username, "alice");
		type(activity, R.id.acct_password, "secret1");
		activity.findViewById(R.id.acct_login_submit).performClick();
		TestShop.until(activity::isFinishing);
		main home = Robolectric.setupActivity(main.class);
		ListView rows = (ListView) home.findViewById(R.id.menu_list);
		// The test waits until the menu has an adapter, then takes row 3's view from it and clicks
		// that view.
		TestShop.until(() -> rows.getAdapter() != null);
		rows.getAdapter().getView(3, null, rows).performClick();
		TestShop.until(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
		// Row 3 must open action type 280 directly, without asking for a login first, because the
		// passport login already stored a session.
		assertEquals(280, ((ActionItem) shadowOf(home).getNextStartedActivityForResult().intent
				.getSerializableExtra("ActionItem")).actionType);
	}
}
