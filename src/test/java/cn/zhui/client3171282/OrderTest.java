/*
 * Robolectric tests for the order flow against a ShopServer, with the client logged in as
 * alice-login. They cover the single-item submit screen (action 230), the cart order screen (231),
 * the address list, the address form (211) and the region picker. Robolectric records started
 * intents instead of starting activities, so each next screen is built by hand from the intent,
 * and results are passed back with returnTo. Prices, addresses and orders load from the server in
 * the background, so most checks wait with TestShop.until. Expected totals follow price times
 * count, minus any discount, plus delivery.
 */
package cn.zhui.client3171282;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CartItem;
import unnamed.ReceiverAddress;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
	private ShopServer server;

	@Before
	public void setUp() throws Exception {
		server = TestShop.start();
		// The static login string is set for every test and cleared again in tearDown, so other
		// test classes start logged out.
		ServerConfig.loginString = "alice-login";
	}

	@After
	public void tearDown() {
		server.stop();
		ServerConfig.loginString = "";
	}

	/** Opens an action as the app does (the item page opens 230 with its buy params). */
	private BaseActivity launch(int type, String param) throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionParam = param;
		// The launcher is given the application context, so the started intent is read from the
		// application's shadow and a BaseActivity is built from it.
		ActionLauncher.launch(RuntimeEnvironment.getApplication(), item, null);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
		shadowOf(activity).getNextStartedActivityForResult(); // the launch itself
		return activity;
	}

	private BaseActivity submitView() throws Exception {
		ShadowAlertDialog.reset();
		// Asks for item 5, SKU 8, count 2. The wait ends when the total is filled or when an alert
		// appears instead, so tests that expect a failure still get the screen back.
		BaseActivity activity = launch(230, "ItemID=5&SkuID=8&BuyCount=2");
		TestShop.until(() -> text(activity, R.id.ord_total).length() > 0 || ShadowAlertDialog.getLatestAlertDialog() != null);
		return activity;
	}

	/** Opens the screen the activity started for a result. */
	private BaseActivity next(Activity from) throws Exception {
		// The next screen may be started only after a server reply, so this polls the recorded
		// intents before building it.
		TestShop.until(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivityForResult().intent)
				.setup().get();
	}

	private void returnTo(Activity to, Activity from) {
		// Passes the child's result code and result intent to the parent's onActivityResult. The
		// child's own launch intent lets Robolectric find the matching request.
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static EditText rangeInput(Dialog dialog, int id) {
		// Each range control is a container whose child at index 1 is the EditText, so the tests
		// type into that child.
		return (EditText) ((ViewGroup) dialog.findViewById(id)).getChildAt(1);
	}

	private static ListView content(Activity activity) {
		return (ListView) TestShop.screenView(activity);
	}

	private static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void openShowsItemAddressDeliveryCouponAndTotal() throws Exception {
		BaseActivity activity = submitView();
		assertEquals("Blue mug", text(activity, R.id.ord_title));
		assertEquals("$12.50", text(activity, R.id.ord_price));
		assertEquals("2", text(activity, R.id.ord_count));
		assertEquals("Ann", text(activity, R.id.ord_receiver_name));
		assertEquals("North River City Old Town 1 Main St", text(activity, R.id.ord_receiver_address));
		assertEquals("Express", text(activity, R.id.ord_deliver));
		assertEquals("No coupon used", text(activity, R.id.ord_coupon));
		assertEquals("$28.00", text(activity, R.id.ord_total)); // 25 - 5 + 8 delivery
	}

	@Test
	public void quantityDialogWarnsAboveStockAndRepricesOnConfirm() throws Exception {
		BaseActivity activity = submitView();
		activity.findViewById(R.id.ord_count_change).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("5", ((TextView) dialog.findViewById(R.id.ord_stock)).getText().toString());
		// Typing 9 exceeds the stock of 5 shown in the dialog, and the warning toast appears while
		// typing, before OK is pressed.
		rangeInput(dialog, R.id.ord_quantity_range).setText("9");
		assertEquals("Not that many in stock", ShadowToast.getTextOfLatestToast());
		rangeInput(dialog, R.id.ord_quantity_range).setText("3");
		dialog.findViewById(R.id.ord_quantity_ok).performClick();
		// Confirming 3 reprices on the server, so the test waits for the count and only then
		// checks the total.
		TestShop.until(() -> text(activity, R.id.ord_count).equals("3"));
		assertEquals("$40.50", text(activity, R.id.ord_total)); // 37.50 - 5 + 8
	}

	@Test
	public void simpleQuantityDialogSetsTheCount() throws Exception {
		BaseActivity activity = submitView();
		// Tapping the count itself opens a simpler range dialog that sets the count directly, with
		// no server round trip.
		activity.findViewById(R.id.ord_count).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		rangeInput(dialog, R.id.ord_range).setText("4");
		dialog.findViewById(R.id.ord_range_ok).performClick();
		assertEquals("4", text(activity, R.id.ord_count));
	}

	@Test
	public void pickingAnotherAddressFillsItAndReprices() throws Exception {
		BaseActivity activity = submitView();
		activity.findViewById(R.id.ord_receiver_row).performClick();
		BaseActivity list = next(activity);
		ListView rows = content(list);
		// Row 1 is the second saved address. Picking it finishes the list, and returnTo hands the
		// choice back so the submit screen fills it in and asks for the new delivery price.
		rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
		assertTrue(list.isFinishing());
		returnTo(activity, list);
		assertEquals("Bob", text(activity, R.id.ord_receiver_name));
		TestShop.until(() -> text(activity, R.id.ord_total).equals("$30.00")); // delivery 10 to South
	}

	@Test
	public void couponChoiceChangesTotal() throws Exception {
		// Adds a fourth coupon for alice, a type 3 worth 4 with Limit 0. The coupon dialog is
		// expected to list it at index 2, labelled Save 4.
		server.data.getJSONArray("coupons").put(new JSONObject().put("LogID", 50).put("Owner", "alice")
				.put("Type", 3).put("Title", "4 off").put("Amount", "4").put("Limit", "0"));
		BaseActivity activity = submitView();
		// Each pass reopens the dialog and picks index 2, then 1, then 0. label and total give the
		// expected coupon text and total for the same pass.
		int[] expected = { 2, 1, 0 };
		String[] label = { "4 off the price", "10 off", "No coupon used" };
		String[] total = { "$29.00", "$33.00", "$28.00" }; // 25-4+8; 25 is under 100: 25+8; 25-5+8
		for (int i = 0; i < 3; i++) {
			activity.findViewById(R.id.ord_coupon_pick).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			ListView list = (ListView) dialog.findViewById(R.id.ord_coupon_list);
			View row = list.getAdapter().getView(expected[i], null, list);
			if (i == 0)
				assertEquals("Save 4", ((TextView) row).getText().toString());
			list.performItemClick(row, expected[i], expected[i]);
			assertEquals(label[i], text(activity, R.id.ord_coupon));
			assertEquals(total[i], text(activity, R.id.ord_total));
		}
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ord_options).getVisibility());
	}

	@Test
	public void submitCreatesTheOrderAndOpensPayOrResultOrShowsTheMessage() throws Exception {
		BaseActivity activity = submitView();
		type(activity, R.id.ord_comment, "ring twice");
		// Submitting creates the order on the server and then opens the pay screen, passing the
		// new order's TID and the payee id.
		activity.findViewById(R.id.ord_submit).performClick();
		TestShop.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		// The tests expect three orders in the server data before a submit, so index 3 is the one
		// just created.
		JSONObject order = server.data.getJSONArray("orders").getJSONObject(3);
		assertEquals(pay.getLongExtra("TID", 0), order.getLong("TID"));
		assertEquals("shop-1-pay", pay.getStringExtra("toUID"));
		WeShopPayActivity payScreen = Robolectric.buildActivity(WeShopPayActivity.class, pay).setup().get();
		assertEquals(5, ((ListView) payScreen.findViewById(R.id.pay_list)).getAdapter().getCount());
		assertEquals(8.0, order.getDouble("Fare"), 0.001); // 25 + 8 - 5 = 28
		// Fare holds the delivery charge of 8 and Discount the coupon's 5, while the comment typed
		// above is stored as entered.
		assertEquals(5.0, order.getDouble("Discount"), 0.001);
		assertEquals("ring twice", order.getString("Comment"));

		// A coupon worth 100 covers the 33 due, so submitting skips the pay screen and opens
		// result action 200003, which says the order is paid.
		server.data.getJSONArray("coupons").put(new JSONObject().put("LogID", 50).put("Owner", "alice")
				.put("Type", 3).put("Amount", "100").put("Limit", "0"));
		BaseActivity free = submitView();
		free.findViewById(R.id.ord_coupon_pick).performClick();
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.ord_coupon_list);
		// performItemClick with a null view still fires the list's listener for position 2, the
		// coupon just added.
		list.performItemClick(null, 2, 2);
		free.findViewById(R.id.ord_submit).performClick();
		TestShop.until(() -> shadowOf(free).peekNextStartedActivityForResult() != null);
		Intent done = shadowOf(free).getNextStartedActivityForResult().intent;
		assertEquals(200003, ((ActionItem) done.getSerializableExtra("ActionItem")).actionType);
		BaseActivity result = Robolectric.buildActivity(BaseActivity.class, done).setup().get();
		assertEquals("The order is paid.", ((TextView) TestShop.screenView(result)).getText().toString());

		// Lowers the stock of the item's second SKU to 1, below the count of 2, so the submit must
		// show the server's refusal text as an alert.
		server.data.getJSONObject("shopItem").getJSONArray("items").getJSONObject(0).getJSONArray("Skus").getJSONObject(1).put("Stock", 1);
		BaseActivity over = submitView();
		over.findViewById(R.id.ord_submit).performClick();
		TestShop.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && alert().equals("Only 1 in stock"));

		// For a freshly created user the alert is read right after the click, with no wait, so it
		// must be raised before any request completes.
		TestShop.newUser(server, "new-user");
		BaseActivity none = submitView();
		none.findViewById(R.id.ord_submit).performClick();
		assertEquals("请填写收货地址！", alert());
	}

	/** Picks the first or second province and its city and district in the region picker. */
	private void pickRegion(BaseActivity add, int province) throws Exception {
		// Opens the region picker from the form and checks that it is action 200005, listing two
		// provinces.
		add.findViewById(R.id.ord_region_row).performClick();
		BaseActivity picker = next(add);
		assertEquals(200005, picker.action.actionType);
		ListView list = content(picker);
		assertEquals(2, list.getAdapter().getCount());
		// Three clicks walk down province, city and district. Only the province row varies, while
		// the city and district are always the first row.
		for (int level = 0; level < 3; level++) {
			// Keeps the current adapter so the wait can tell when the next level replaces it, or
			// when the picker finishes after the last level.
			Object shown = list.getAdapter();
			int row = level == 0 ? province : 0;
			list.performItemClick(null, row, row);
			TestShop.until(() -> list.getAdapter() != shown || picker.isFinishing());
		}
		assertTrue(picker.isFinishing());
		returnTo(add, picker);
	}

	@Test
	public void regionPickerFillsTheFormAndFailedStatusShowsTheMessage() throws Exception {
		BaseActivity add = launch(211, "");
		pickRegion(add, 1);
		assertEquals("South", text(add, R.id.ord_province));
		assertEquals("Lake City", text(add, R.id.ord_city));
		assertEquals("New Town", text(add, R.id.ord_district));
		// With the login string cleared, the region request fails and the server's message is
		// shown in an alert.
		ServerConfig.loginString = "";
		add.findViewById(R.id.ord_region_row).performClick();
		TestShop.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Please log in", alert());
	}

	@Test
	public void editingAndMakingDefaultChangeTheServersList() throws Exception {
		BaseActivity activity = submitView();
		activity.findViewById(R.id.ord_receiver_row).performClick();
		BaseActivity list = next(activity);
		// Row 1 is Bob's address, and its edit button opens the form prefilled with his name, city
		// and district.
		View bob = content(list).getAdapter().getView(1, null, content(list));
		bob.findViewById(R.id.ord_row_edit).performClick();
		BaseActivity edit = next(list);
		assertEquals("Bob", ((EditText) edit.findViewById(R.id.ord_name)).getText().toString());
		assertEquals("Lake City", text(edit, R.id.ord_city));
		assertEquals("New Town", text(edit, R.id.ord_district));
		// Only the street changes. Saving sends it to the server and returns a full address built
		// from the region names and the new street.
		type(edit, R.id.ord_street, "3 Hill Rd");
		edit.findViewById(R.id.ord_save).performClick();
		TestShop.until(() -> edit.isFinishing());
		assertEquals("South Lake City New Town 3 Hill Rd",
				((ReceiverAddress) shadowOf(edit).getResultIntent().getSerializableExtra("ReceiverInfo")).fullAddress);
		JSONObject saved = server.data.getJSONArray("receivers").getJSONObject(1);
		assertEquals("South Lake City New Town 3 Hill Rd", saved.getString("FullAddress"));
		// The same row view's make-default button updates the server and closes the list.
		// Afterwards IsDefault is true on row 1 and false on row 0.
		bob.findViewById(R.id.ord_row_make_default).performClick();
		TestShop.until(() -> list.isFinishing());
		assertTrue(saved.getBoolean("IsDefault"));
		assertTrue(!server.data.getJSONArray("receivers").getJSONObject(0).getBoolean("IsDefault"));
	}

	@Test
	public void addingAnAddressChecksEachFieldAndReturnsItToSubmit() throws Exception {
		TestShop.newUser(server, "new-user");
		BaseActivity activity = submitView();
		activity.findViewById(R.id.ord_receiver_row).performClick();
		BaseActivity add = next(activity);
		assertEquals(211, add.action.actionType);
		// Saving an empty form first asks for the region. Each pass of the loop below then saves,
		// reads the toast naming the next missing field, and fills only that field.
		add.findViewById(R.id.ord_save).performClick();
		assertEquals("Please choose the region", ShadowToast.getTextOfLatestToast());
		pickRegion(add, 0);
		String[][] fields = { { "street", "5 Elm St" }, { "receiver's name", "Cy" }, { "mobile number", "5550003" },
				{ "post code", "100003" } };
		int[] ids = { R.id.ord_street, R.id.ord_name, R.id.ord_mobile, R.id.ord_postcode };
		for (int i = 0; i < 4; i++) {
			add.findViewById(R.id.ord_save).performClick();
			assertEquals("Please enter the " + fields[i][0], ShadowToast.getTextOfLatestToast());
			type(add, ids[i], fields[i][1]);
		}
		add.findViewById(R.id.ord_save).performClick();
		TestShop.until(() -> add.isFinishing());
		ReceiverAddress saved = (ReceiverAddress) shadowOf(add).getResultIntent().getSerializableExtra("ReceiverInfo");
		// The id the server gave the new address, 102, comes back in the result and is later sent
		// as the order's ReceiverId.
		assertEquals(102, saved.id);
		returnTo(activity, add);
		assertEquals("North River City Old Town 5 Elm St", text(activity, R.id.ord_receiver_address));
		// After the address returns, delivery is priced again, and the total is expected to be the
		// same 28.00 as for the first user.
		TestShop.until(() -> text(activity, R.id.ord_total).equals("$28.00"));
		activity.findViewById(R.id.ord_submit).performClick();
		TestShop.until(() -> server.data.optJSONArray("orders").length() == 4);
		assertEquals(102, server.data.getJSONArray("orders").getJSONObject(3).getInt("ReceiverId"));
	}

	@Test
	public void cartOrderShowsRowsByKindKeepsRemarksAndChoosesGroupCoupons() throws Exception {
		// Items=5:2,9:1 asks for two of item 5 and one of item 9. The list shows them in rows of
		// different layouts, read here by position.
		BaseActivity activity = launch(231, "Items=5:2,9:1");
		ListView list = content(activity);
		TestShop.until(() -> list.getAdapter() != null);
		assertEquals("$4.00", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.ord_cart_price)).getText().toString());
		View named = list.getAdapter().getView(0, null, list);
		assertEquals("$12.50", ((TextView) named.findViewById(R.id.ord_cart_price)).getText().toString());
		((EditText) named.findViewById(R.id.ord_cart_remark)).setText("no sugar");
		assertEquals("no sugar", ((CartItem) list.getAdapter().getItem(0)).remark);
		View spec = list.getAdapter().getView(1, null, list);
		// Row 1 is a spec row showing the count with trailing spaces, a tag, no discount line, and
		// No offers until a coupon is chosen.
		assertEquals("2 pcs  ", ((TextView) spec.findViewById(R.id.ord_cart_count)).getText().toString());
		assertEquals(View.VISIBLE, spec.findViewById(R.id.ord_cart_tag).getVisibility());
		assertEquals(View.GONE, spec.findViewById(R.id.ord_cart_discount).getVisibility());
		assertEquals("No offers", ((TextView) spec.findViewById(R.id.ord_cart_coupon_text)).getText().toString());
		// The coupon row opens a dialog of coupons. Choosing Spend 100, save 10 closes it, and the
		// row built again afterwards shows 10 off with its options hidden.
		spec.findViewById(R.id.ord_cart_coupon_row).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView coupons = (ListView) dialog.findViewById(R.id.ord_coupon_list);
		View save = coupons.getAdapter().getView(1, null, coupons);
		assertEquals("Spend 100, save 10", ((TextView) save).getText().toString());
		coupons.performItemClick(save, 1, 1);
		assertTrue(!dialog.isShowing());
		spec = list.getAdapter().getView(1, null, list);
		assertEquals("10 off", ((TextView) spec.findViewById(R.id.ord_cart_coupon_text)).getText().toString());
		assertEquals(View.GONE, spec.findViewById(R.id.ord_cart_options).getVisibility());
	}

	@Test
	public void orderWithACouponIsStoredAtTheTotalShown() throws Exception {
		server.data.getJSONArray("coupons").put(new JSONObject().put("LogID", 50).put("Owner", "alice")
				.put("Type", 3).put("Title", "4 off").put("Amount", "4").put("Limit", "0"));
		BaseActivity activity = submitView();
		activity.findViewById(R.id.ord_coupon_pick).performClick();
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.ord_coupon_list);
		// Picks the 4-off coupon added above, at index 2, by passing its row view.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		assertEquals("$29.00", text(activity, R.id.ord_total)); // 25 - 4 + 8, the promotion dropped
		activity.findViewById(R.id.ord_submit).performClick();
		TestShop.until(() -> server.data.optJSONArray("orders").length() == 4);
		// The stored discount must equal price plus delivery minus the total shown: 25 + 8 - 29 =
		// 4.
		assertEquals(25 + 8 - 29, server.data.getJSONArray("orders").getJSONObject(3).getDouble("Discount"), 0.001);
	}

	@Test
	public void deliveryNameWithASpaceReachesTheServerWhole() throws Exception {
		// Sets a delivery name containing a space. Reaching the pay screen shows the order request
		// was accepted with it.
		server.data.getJSONObject("shopItem").getJSONArray("items").getJSONObject(0).put("Deliver", "Bar courier");
		BaseActivity activity = submitView();
		activity.findViewById(R.id.ord_submit).performClick();
		TestShop.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		assertEquals(WeShopPayActivity.class.getName(),
				shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void orderWithASubmitActionShowsItsControlThatLaunchesIt() throws Exception {
		BaseActivity activity = submitView();
		// The seeded item offers a submit action. Its control starts action 231 for one of item 5
		// and one of item 9.
		assertEquals("Buy with a tea towel", text(activity, R.id.ord_submit_action));
		activity.findViewById(R.id.ord_submit_action).performClick();
		ActionItem action = (ActionItem) shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem");
		assertEquals(231, action.actionType);
		assertEquals("Items=5:1,9:1", action.actionParam);
	}

	@Test
	public void cartRowScrolledToAnotherItemTakesTheRemarkForThatItemOnly() throws Exception {
		// Six alternating cart items make a list long enough to scroll. Stepping the selection and
		// idling the main looper scrolls it, so row views get recycled.
		BaseActivity activity = launch(231, "Items=5:1,9:1,5:1,9:1,5:1,9:1");
		ListView list = content(activity);
		TestShop.until(() -> list.getChildCount() > 0);
		for (int i = 1; i < list.getCount(); i++) {
			list.setSelection(i);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// With position 9 at the top, child 1 is position 10. The remark typed into that recycled
		// view must reach only item 10, and every other item keeps an empty remark.
		assertEquals(9, list.getFirstVisiblePosition());
		((EditText) list.getChildAt(1).findViewById(R.id.ord_cart_remark)).setText("gift");
		for (int i = 0; i < list.getCount(); i++)
			assertEquals(i == 10 ? "gift" : "", ((CartItem) list.getAdapter().getItem(i)).remark);
	}

	@Test
	public void cartItemWithAnEmptyNameGetsTheSpecRow() throws Exception {
		// Empties the title of the third seeded item, ordered below as id 9. With no name it gets
		// the spec row, which has no price field and an empty spec text.
		server.data.getJSONObject("shopItem").getJSONArray("items").getJSONObject(2).put("Title", "");
		BaseActivity activity = launch(231, "Items=9:1");
		ListView list = content(activity);
		TestShop.until(() -> list.getAdapter() != null);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(null, row.findViewById(R.id.ord_cart_price));
		assertEquals("", ((TextView) row.findViewById(R.id.ord_cart_spec)).getText().toString());
	}
}
