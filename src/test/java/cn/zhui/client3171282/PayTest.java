/*
 * Robolectric tests of the pay screens: WeShopPayActivity opened as order submit does, and
 * PaylistActivity opened through an action. The server's second order and its "pay" JSON feed the
 * pay list. Tests change the order's State, its UmsTicket or the UmsMerchant between clicks to
 * steer each branch. Alerts, toasts and started activities are awaited by polling, because pay
 * steps finish asynchronously. setUp sets a login string, and tearDown resets it and isLoggedIn,
 * since both are static and would otherwise carry into later tests.
 */
package cn.zhui.client3171282;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hxcr.umspay.activity.Initialize;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.JsonNode;
import unnamed.PayTypeList;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private ShopServer server;
	/**
	 * Order index 1 of the server data, which the tests expect to have TID 5002 and amount 24.00.
	 * Tests edit it in place, so later server answers change with it.
	 */
	private JSONObject order;

	@Before
	public void setUp() throws Exception {
		server = TestShop.start();
		order = server.data.getJSONArray("orders").getJSONObject(1);
		ServerConfig.loginString = "alice-login";
	}

	@After
	public void tearDown() {
		server.stop();
		MyApplication.isLoggedIn = false;
		ServerConfig.loginString = "";
	}

	/** Opens the pay screen as order submit does. */
	private ActivityController<WeShopPayActivity> openPay() throws Exception {
		// Passes the shop id, the order TID and a PayTypeList built from the server's pay JSON,
		// and runs the activity through setup.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeShopPayActivity.class);
		intent.putExtra("toUID", "shop1");
		intent.putExtra("TID", order.getLong("TID"));
		intent.putExtra("PayTypeList", new PayTypeList(new JsonNode(server.data.getJSONObject("pay"))));
		return Robolectric.buildActivity(WeShopPayActivity.class, intent).setup();
	}

	/**
	 * Gets a fresh row from the adapter with no recycled view, so a row is available whether or
	 * not the list has been laid out.
	 */
	private static View row(Activity activity, int i) {
		ListView list = (ListView) activity.findViewById(R.id.pay_list);
		return list.getAdapter().getView(i, null, list);
	}

	/**
	 * Returns the drawable resource id the row's logo was created from.
	 */
	private static int logo(View row) {
		return shadowOf(((ImageView) row.findViewById(R.id.paylogo)).getDrawable()).getCreatedFromResId();
	}

	private static AlertDialog alert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Clicks a button on the newest alert, then idles the main looper so work the click posted
	 * runs before the next check.
	 */
	private static void press(int button) {
		alert().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns "" when there is no alert or it is hidden, so waitForAlert keeps polling instead of
	 * failing on null.
	 */
	private static String alertMessage() {
		AlertDialog dialog = alert();
		return dialog == null || !dialog.isShowing() ? "" : String.valueOf(shadowOf(dialog).getMessage());
	}

	private static void waitForAlert(String message) throws Exception {
		TestShop.until(() -> alertMessage().equals(message));
	}

	private static void waitForToast(String message) throws Exception {
		TestShop.until(() -> message.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Keeps the intent in a one-slot array, since getNextStartedActivity removes it from the queue
	 * and a second read would miss it.
	 */
	private static Intent waitForStart(Activity activity) throws Exception {
		Intent[] started = new Intent[1];
		TestShop.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return started[0];
	}

	@Test
	public void payScreenListsTheOrdersPayTypesWithLogos() throws Exception {
		WeShopPayActivity activity = openPay().get();
		// Five pay types. Rows 0 and 2 show paylogo_1, rows 1 and 3 show paylogo_2, and row 4
		// shows paylogo_5.
		assertEquals(5, ((ListView) activity.findViewById(R.id.pay_list)).getAdapter().getCount());
		assertEquals("UnionPay", ((TextView) row(activity, 1).findViewById(R.id.name)).getText().toString());
		assertEquals(R.drawable.paylogo_1, logo(row(activity, 0)));
		assertEquals(R.drawable.paylogo_2, logo(row(activity, 1)));
		assertEquals(R.drawable.paylogo_1, logo(row(activity, 2)));
		assertEquals(R.drawable.paylogo_2, logo(row(activity, 3)));
		assertEquals(R.drawable.paylogo_5, logo(row(activity, 4)));
	}

	@Test
	public void alipayAsksForLoginThenShowsTheCancelledPayment() throws Exception {
		WeShopPayActivity activity = openPay().get();
		// Without a login, row 0 starts a login action of type 200001 for a result. Once logged
		// in, the same row ends in the cancelled-payment alert and the screen stays open.
		row(activity, 0).performClick();
		Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(200001, ((ActionItem) login.getSerializableExtra("ActionItem")).actionType);
		MyApplication.isLoggedIn = true;
		row(activity, 0).performClick();
		waitForAlert("The payment was cancelled.");
		assertFalse(activity.isFinishing());
	}

	@Test
	public void unionPayThatCannotStartOffersToTryAgain() throws Exception {
		WeShopPayActivity activity = openPay().get();
		// The positive button retries and shows a new dialog with the same message. The negative
		// button leaves the dialog dismissed.
		row(activity, 1).performClick();
		waitForAlert("The UnionPay payment could not start. Try again?");
		AlertDialog first = alert();
		press(DialogInterface.BUTTON_POSITIVE);
		TestShop.until(() -> alert() != first && alertMessage().equals("The UnionPay payment could not start. Try again?"));
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(alert().isShowing());
	}

	@Test
	public void cardPayWithThePluginHandsTheTicketToIt() throws Exception {
		// Registers a package named com.hxcr.umspay, so the card plugin counts as installed.
		PackageInfo plugin = new PackageInfo();
		plugin.packageName = "com.hxcr.umspay";
		plugin.applicationInfo = new ApplicationInfo();
		plugin.applicationInfo.packageName = plugin.packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(plugin);
		WeShopPayActivity activity = openPay().get();
		JSONObject pay = server.data.getJSONObject("pay");
		String merchant = pay.getString("UmsMerchant");
		// An empty UmsMerchant refuses card pay with a toast. The real merchant without a ticket
		// gives a second toast. With ticket T123, the xml extra is merchant|5002|T123|24.00 and
		// istest is "0".
		pay.put("UmsMerchant", "");
		row(activity, 4).performClick();
		waitForToast("This order can't be paid this way.");
		pay.put("UmsMerchant", merchant);
		row(activity, 4).performClick();
		waitForToast("The order has no pay ticket yet.");
		order.put("UmsTicket", "T123");
		row(activity, 4).performClick();
		Intent started = waitForStart(activity);
		assertEquals(Initialize.class.getName(), started.getComponent().getClassName());
		assertEquals(merchant + "|5002|T123|24.00", started.getStringExtra("xml"));
		assertEquals("0", started.getStringExtra("istest"));
		// Even a cancelled plugin result leads to the question of whether the payment went
		// through.
		shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
		assertEquals("Has the payment gone through?", alertMessage());
	}

	@Test
	public void webPayThenPayCheckTellsUnpaidAndOpensTheResultOncePaid() throws Exception {
		ActivityController<WeShopPayActivity> controller = openPay();
		WeShopPayActivity activity = controller.get();
		// A paid order is refused with a toast and leaves no dialog showing. Once unpaid, row 2
		// opens PhoneGap on the server's /pay/web URL with TID 5002, PayType 3 and Amount 24.00.
		order.put("State", "paid");
		row(activity, 2).performClick();
		waitForToast("This order can't be paid this way.");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		order.put("State", "unpaid");
		row(activity, 2).performClick();
		Intent page = waitForStart(activity);
		assertEquals(PhoneGap.class.getName(), page.getComponent().getClassName());
		String url = page.getStringExtra("url");
		assertTrue(url.startsWith(server.url() + "/pay/web?TID=5002&PayType=3&Amount=24.00"));
		// Fetches that URL to confirm the server's page shows the amount.
		assertTrue(new String(new java.net.URL(url).openStream().readAllBytes()).contains("To pay: 24.00"));
		// Pausing and resuming, as when the web page returns, raises the check question. Checking
		// an unpaid order gives a toast and keeps the screen open.
		controller.pause().resume();
		assertEquals("Has the payment gone through?", alertMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		waitForToast("No payment has arrived for this order yet.");
		assertFalse(activity.isFinishing());

		// Row 3 also starts a page. After the order turns paid, the check opens the order result
		// (type 200003) with buyok true and toUID, then finishes with result code 1.
		row(activity, 3).performClick();
		waitForStart(activity);
		order.put("State", "paid");
		controller.pause().resume();
		press(DialogInterface.BUTTON_POSITIVE);
		Intent result = waitForStart(activity);
		assertEquals(BaseActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(200003, ((ActionItem) result.getSerializableExtra("ActionItem")).actionType);
		assertTrue(result.getBooleanExtra("buyok", false));
		assertEquals("shop1", result.getStringExtra("toUID"));
		assertTrue(activity.isFinishing());
		assertEquals(1, shadowOf(activity).getResultCode());
	}

	@Test
	public void alreadyPaidAsksThenOpensTheOrderResult() throws Exception {
		WeShopPayActivity activity = openPay().get();
		// The already-paid button asks first; the negative button keeps the screen open. The
		// positive button opens the order result for a result with buyok false, and that screen
		// reports the order as unpaid.
		activity.findViewById(R.id.pay_paid).performClick();
		assertEquals("Have you already paid for this order? Go to the order result.", alertMessage());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.pay_paid).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		Intent result = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(200003, ((ActionItem) result.getSerializableExtra("ActionItem")).actionType);
		assertFalse(result.getBooleanExtra("buyok", true));
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, result).setup().get();
		assertEquals("The order is not paid yet.", ((TextView) TestShop.screenView(screen)).getText().toString());
		assertTrue(activity.isFinishing());
		assertEquals(1, shadowOf(activity).getResultCode());
	}

	@Test
	public void missingCardPluginIsDownloadedAndInstalledOrShowsTheError() throws Exception {
		// The plugin download URL comes from default shared preferences. Accepting the download
		// shows a progress dialog and then starts an ACTION_VIEW install intent with the APK MIME
		// type. The saved file's text must equal the server's Plugin JSON, and progress ends at
		// 100.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("PayPluginUrl", server.url() + "/umspaysh/upload/QMJF.apk").commit();
		WeShopPayActivity activity = openPay().get();
		row(activity, 4).performClick();
		assertEquals("The card pay plugin is not installed. Download it now?", alertMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(WeShopPayActivity.getDownloadDialog(activity).isShowing());
		Intent install = waitForStart(activity);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		String file = new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8");
		assertEquals(server.data.getJSONObject("pay").getJSONObject("Plugin").toString(), file);
		assertEquals(100, WeShopPayActivity.getDownloadDialog(activity).getProgress());

		// A missing file leaves a FileNotFoundException text in the download dialog and starts no
		// install intent.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("PayPluginUrl", server.url() + "/umspaysh/upload/missing.apk").commit();
		row(activity, 4).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		TestShop.until(() -> String.valueOf(shadowOf(WeShopPayActivity.getDownloadDialog(activity)).getMessage())
				.contains("FileNotFoundException"));
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void payListOpensFromItsActionAndPaysWithTheChosenType() throws Exception {
		// Action type 220 opens the pay list. Each comma-separated entry in data, such as
		// "2:UnionPay", becomes one row, and the item's title becomes the screen title.
		ActionItem item = new ActionItem();
		item.actionType = 220;
		item.title = "Order 5002";
		item.sourceId = "5002";
		item.data = "1:Alipay,2:UnionPay";
		ActionLauncher.launch(RuntimeEnvironment.getApplication(), item, null);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		PaylistActivity activity = Robolectric.buildActivity(PaylistActivity.class, intent).setup().get();
		assertEquals("Order 5002", activity.getTitle().toString());
		assertEquals(2, ((ListView) activity.findViewById(R.id.pay_list)).getAdapter().getCount());
		assertEquals("UnionPay", ((TextView) row(activity, 1).findViewById(R.id.name)).getText().toString());
		assertEquals(R.drawable.paylogo_2, logo(row(activity, 1)));
		row(activity, 1).performClick();
		waitForAlert("The UnionPay payment could not start. Try again?");
		press(DialogInterface.BUTTON_NEGATIVE);
		MyApplication.isLoggedIn = true;
		row(activity, 0).performClick();
		waitForAlert("The payment was cancelled.");
		assertFalse(activity.isFinishing());
	}

	@Test
	public void payCheckWithoutTheNetworkSaysSo() throws Exception {
		ActivityController<WeShopPayActivity> controller = openPay();
		row(controller.get(), 3).performClick();
		waitForStart(controller.get());
		controller.pause().resume();
		// The server is stopped after the pay page starts and before the check is pressed, so the
		// check fails with the network toast and the screen stays open.
		server.stop();
		press(DialogInterface.BUTTON_POSITIVE);
		waitForToast("The network is not good, please try again.");
		assertFalse(controller.get().isFinishing());
	}
}
