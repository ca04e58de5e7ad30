/*
 * Drives the after-sale order screens end to end under Robolectric against a local ShopServer
 * whose JSON data each test edits before or during a run: the order list, order detail, cancel,
 * logistics, review, picture picking and dispute screens. Screens are opened as BaseActivity, or
 * WeShopArgueActivity, from an Intent that carries an ActionItem. A screen's results are passed
 * back by hand with receiveResult, so each test must replay every hop of a flow in order. Most
 * checks wait through TestShop.until because the screens load their data asynchronously.
 */
package cn.zhui.client3171282;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import unnamed.ActionItem;
import unnamed.CoverInfo;
import unnamed.ItemInfo;
import unnamed.SelectedPic;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class AfterOrderTest {
	/**
	 * A fresh server is started for each test and stopped after it, so edits to server.data never
	 * carry over into the next test.
	 */
	private ShopServer server;

	@Before
	public void setUp() throws Exception {
		server = TestShop.start();
		// A non-empty login string lets screens that need a login go on to load;
		// myOrdersWithoutLoginShowsTheMessage clears it to get the log-in message instead.
		ServerConfig.loginString = "alice-login";
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Wraps the type, param and comment flag in an ActionItem under the "ActionItem" extra, which
	 * is the one input these screens read. The title is built from the type, for example "Screen
	 * 242".
	 */
	private static Intent intent(Class<?> cls, int type, String param, boolean commentMode) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.title = "Screen " + type;
		item.actionParam = param;
		item.commentMode = commentMode;
		return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls).putExtra("ActionItem", item);
	}

	private static BaseActivity open(int type, String param) {
		// setup() runs create, start and resume, so the screen has already started its first load
		// when this returns.
		return Robolectric.buildActivity(BaseActivity.class, intent(BaseActivity.class, type, param, false)).setup().get();
	}

	private static ListView list(Activity activity, int id) throws Exception {
		ListView list = (ListView) activity.findViewById(id);
		// Waits for at least one row, not just for an adapter, because the adapter can be set
		// before the server's reply fills it.
		TestShop.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return list;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private JSONObject order(int index) throws Exception {
		// Indexes follow the server's seed order; the tests rely on 0 being order 5001, 1 being
		// 5002 and 2 being 5003.
		return server.data.getJSONArray("orders").getJSONObject(index);
	}

	private static void alert(String message) throws Exception {
		// Waits for any alert first, because the message is read from the newest alert and would
		// be null before one exists.
		TestShop.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	private static void toast(String message) throws Exception {
		TestShop.until(() -> message.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static ActionItem started(Activity activity, Class<?> cls) {
		// Consumes the queued Intent, so a second call returns the next launch. Callers that also
		// need the raw Intent must peek before calling this.
		Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return (ActionItem) next.getSerializableExtra("ActionItem");
	}

	/** Lays the list out, then taps its row as a finger does. */
	private static void tap(ViewGroup list, int row) {
		// Gives the main looper time to run layout so that getChildAt returns real row views;
		// without it the list has no children to tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		tap(list.getChildAt(row));
	}

	private static void tap(View view) {
		// A DOWN and then an UP at (5,5) inside the view make a real tap, which reaches click and
		// item-click listeners the way a finger would, unlike performClick.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, 5, 0));
		// Runs the click that the UP event posts to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void myOrdersFromHomeListsOrdersReloadsOn60235AndGoesHome() throws Exception {
		main home = Robolectric.setupActivity(main.class);
		ListView homeList = list(home, R.id.menu_list);
		// Row 1 of the home menu is the one that opens My Orders here; the click only queues an
		// Intent, so the next line fetches it and starts the screen.
		homeList.getAdapter().getView(1, null, homeList).performClick();
		Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		ListView orders = list(activity, R.id.after_order_list);
		// The server is seeded with three orders, 5001 to 5003, and row 1 is 5002.
		assertEquals(3, orders.getAdapter().getCount());
		View row = orders.getAdapter().getView(1, null, orders);
		assertEquals("Order 5002", text(row, R.id.after_order_title));
		assertEquals("Waiting for payment", text(row, R.id.after_order_state));
		assertEquals("24.00", text(row, R.id.after_order_amount));
		// performItemClick with row 0 opens the detail screen of order 5001 and queues that start
		// for the result.
		orders.performItemClick(orders.getAdapter().getView(0, null, orders), 0, 0);
		Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
		BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, open).setup().get();
		ViewGroup bar = (ViewGroup) detail.findViewById(R.id.after_detail_actions);
		// Order 5001 gets two action buttons, and the second one opens the review screen.
		TestShop.until(() -> bar.getChildCount() == 2);
		bar.getChildAt(1).performClick();
		Intent confirm = shadowOf(detail).getNextStartedActivityForResult().intent;
		BaseActivity review = Robolectric.buildActivity(BaseActivity.class, confirm).setup().get();
		((EditText) review.findViewById(R.id.after_eval_text)).setText("Fine");
		review.findViewById(R.id.after_eval_submit).performClick();
		TestShop.until(review::isFinishing);
		// Passes the review's result code and Intent back to the detail screen, then Back hands
		// the detail screen's result on to the list. The list must see both hops before it
		// reloads.
		shadowOf(detail).receiveResult(confirm, shadowOf(review).getResultCode(), shadowOf(review).getResultIntent());
		detail.onBackPressed();
		shadowOf(activity).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
		// The list shows Finished only after it reloads, because the review set order 5001's state
		// on the server; the count stays 3 since nothing was added.
		TestShop.until(() -> orders.getAdapter().getCount() == 3
				&& text(orders.getAdapter().getView(0, null, orders), R.id.after_order_state).equals("Finished"));
		activity.findViewById(R.id.home_button).performClick();
		Intent back = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), back.getComponent().getClassName());
		// Home relaunches main with CLEAR_TOP and SINGLE_TOP, which reuses the existing home
		// screen rather than stacking a new one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
	}

	@Test
	public void myOrdersWithoutLoginShowsTheMessage() throws Exception {
		// An empty login string makes type 240 show a toast and load nothing.
		ServerConfig.loginString = "";
		open(240, "");
		toast("Please log in first");
	}

	@Test
	public void orderDetailShowsProductRowsAndSummary() throws Exception {
		// The first item's ID is changed before the screen opens, so the product page later opened
		// from its row has to carry the ItemInfo looked up by that ID, which is "Blue mug" and not
		// the row's own title "Tea cup".
		order(0).getJSONArray("Items").getJSONObject(0).put("ID", 5);
		BaseActivity activity = open(242, "Tid=5001");
		ListView list = list(activity, R.id.after_detail_list);
		// Two product rows plus one footer row make three.
		assertEquals(3, list.getAdapter().getCount());
		View cup = list.getAdapter().getView(0, null, list);
		assertEquals("Tea cup", text(cup, R.id.weshop_order_detail_item_product_title));
		ImageView icon = (ImageView) cup.findViewById(R.id.weshop_order_detail_item_product_icon);
		TestShop.until(() -> icon.getDrawable() != null);
		assertEquals("New", text(cup, R.id.weshop_order_detail_item_product_badge));
		assertEquals("Blue", text(cup, R.id.weshop_order_detail_item_property));
		assertEquals("12.50", text(cup, R.id.weshop_order_detail_item_price));
		assertEquals("x2", text(cup, R.id.weshop_order_detail_item_quantity));
		assertEquals("Dispute", text(cup, R.id.weshop_order_detail_item_button_first));
		assertEquals(View.GONE, cup.findViewById(R.id.weshop_order_detail_item_button_second).getVisibility());
		View pot = list.getAdapter().getView(1, null, list);
		assertEquals(View.GONE, pot.findViewById(R.id.weshop_order_detail_item_product_badge).getVisibility());
		// The footer sums the order: Total 60.00 is Products 55.00 plus Fare 5.00.
		View footer = list.getAdapter().getView(2, null, list);
		assertEquals("Items: 3", text(footer, R.id.weshop_order_detail_footer_itemNumber));
		assertEquals("Products: 55.00", text(footer, R.id.weshop_order_detail_footer_productPrice));
		assertEquals("Fare: 5.00", text(footer, R.id.weshop_order_detail_footer_fare));
		assertEquals("Shipped", text(footer, R.id.weshop_order_detail_footer_status));
		assertEquals("Total: 60.00", text(footer, R.id.weshop_order_detail_footer_amount));
		View dispute = cup.findViewById(R.id.weshop_order_detail_item_button_first);
		dispute.performClick();
		alert("Dispute?");
		// Cancelling the confirm dialog must start nothing, which the null check below proves;
		// confirming then opens WeShopArgueActivity with the same Tid.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		dispute.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Tid=5001", started(activity, WeShopArgueActivity.class).actionParam);
		// The row is tapped through touch events because its click is handled by the row view
		// itself; this opens a type 502 screen.
		tap(list, 0);
		TestShop.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		// Peek keeps the Intent queued, so started() can still take it and check its class.
		Intent page = shadowOf(activity).peekNextStartedActivityForResult().intent;
		assertEquals(502, started(activity, BaseActivity.class).actionType);
		assertEquals("Blue mug", ((ItemInfo) page.getSerializableExtra("WeShopItemInfo")).title);
	}

	@Test
	public void orderDetailOfAnUnknownOrderShowsTheMessage() throws Exception {
		// Tid 9999 is not in the server data.
		open(242, "Tid=9999");
		alert("No such order");
	}

	@Test
	public void orderDetailActionsLaunchAndAReturnWith60235Reloads() throws Exception {
		BaseActivity activity = open(242, "Tid=5001");
		ViewGroup bar = (ViewGroup) activity.findViewById(R.id.after_detail_actions);
		TestShop.until(() -> bar.getChildCount() == 2);
		bar.getChildAt(0).performClick();
		// The first action button opens type 245, the logistics screen, and the second opens type
		// 246, the review screen, with needsConfirm false.
		assertEquals(245, started(activity, BaseActivity.class).actionType);
		bar.getChildAt(1).performClick();
		Intent review = shadowOf(activity).peekNextStartedActivityForResult().intent;
		ActionItem confirm = started(activity, BaseActivity.class);
		assertEquals(246, confirm.actionType);
		assertFalse(confirm.needsConfirm);
		// The state is changed on the server before the result arrives, so the reload triggered by
		// 60235 can only show one "Review" button if it fetched the order again.
		order(0).put("State", "finished");
		shadowOf(activity).receiveResult(review, 60235, null);
		TestShop.until(() -> bar.getChildCount() == 1 && ((TextView) bar.getChildAt(0)).getText().toString().equals("Review"));
	}

	@Test
	public void finishViewCancelsTheOrderAndClosesWithItsResult() throws Exception {
		BaseActivity detail = open(242, "Tid=5002");
		ViewGroup bar = (ViewGroup) detail.findViewById(R.id.after_detail_actions);
		// Order 5002 is waiting for payment and shows a single action, which opens the cancel
		// screen.
		TestShop.until(() -> bar.getChildCount() == 1);
		bar.getChildAt(0).performClick();
		Intent cancel = shadowOf(detail).getNextStartedActivityForResult().intent;
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, cancel).setup().get();
		assertEquals("Cancel order", text(activity.getWindow().getDecorView(), R.id.after_finish_question));
		activity.findViewById(R.id.after_finish_confirm).performClick();
		TestShop.until(activity::isFinishing);
		// Result code 1 is the value the cancel screen finishes with after the server accepts the
		// cancel.
		assertEquals(1, shadowOf(activity).getResultCode());
		assertEquals("cancelled", order(1).getString("State"));
		// The same Intent is reused on an order that is now cancelled; the server refuses it, so
		// the screen toasts and stays open.
		BaseActivity again = Robolectric.buildActivity(BaseActivity.class, cancel).setup().get();
		again.findViewById(R.id.after_finish_confirm).performClick();
		toast("This order can't be cancelled");
		assertFalse(again.isFinishing());
	}

	@Test
	public void logisticsShowsTheChosenShipmentNewestFirstWithDayLabels() throws Exception {
		// Adds an entry 10080 minutes old, which is exactly 7 days, to the first shipment. It
		// becomes the oldest row and sets the elapsed text to "7 days 0 hours".
		order(0).getJSONArray("Shipments").getJSONObject(0).getJSONArray("Entries").put(new JSONObject().put("MinutesAgo", 10080).put("Text", "Ordered"));
		BaseActivity activity = open(245, "Tid=5001");
		ViewGroup shipments = (ViewGroup) activity.findViewById(R.id.after_logistic_shipments);
		TestShop.until(() -> shipments.getChildCount() == 2);
		// Tapping a shipment loads its entries; the list holds its four seeded entries plus the
		// added one.
		shipments.getChildAt(0).performClick();
		ListView list = list(activity, R.id.after_logistic_list);
		assertEquals(5, list.getAdapter().getCount());
		View[] rows = new View[5];
		for (int i = 0; i < 5; i++)
			rows[i] = list.getAdapter().getView(i, null, list);
		SimpleDateFormat day = new SimpleDateFormat("MM-dd");
		long now = System.currentTimeMillis();
		// Rows are sorted newest first and each day gets one label: row 0 shows its MM-dd date,
		// row 1 falls on the same day so its label is GONE, row 2 shows "Yesterday", and rows 3
		// and 4, 4320 and 10080 minutes back (3 and 7 days), show their dates.
		assertEquals(day.format(new Date(now - 60000)), text(rows[0], R.id.content_text));
		assertEquals("Out for delivery", text(rows[0], R.id.item_text));
		assertEquals(new SimpleDateFormat("HH:mm").format(new Date(now - 60000)), text(rows[0], R.id.after_logistic_time));
		assertEquals(View.GONE, rows[1].findViewById(R.id.content_text).getVisibility());
		assertEquals("Yesterday", text(rows[2], R.id.content_text));
		assertEquals(day.format(new Date(now - 4320 * 60000L)), text(rows[3], R.id.content_text));
		assertEquals(day.format(new Date(now - 10080 * 60000L)), text(rows[4], R.id.content_text));
		assertEquals("On the way for 7 days 0 hours", text(activity.getWindow().getDecorView(), R.id.after_logistic_elapsed));
		// The second shipment's ID is changed while its button is still on screen, so its request
		// asks for an ID the server no longer has.
		order(0).getJSONArray("Shipments").getJSONObject(1).put("ID", 99);
		shipments.getChildAt(1).performClick();
		alert("No such shipment");
	}

	@Test
	public void reviewCountsCharactersChecksInputFinishesTheOrderAndShowsFailures() throws Exception {
		BaseActivity activity = open(246, "Tid=5001");
		TextView counter = (TextView) activity.findViewById(R.id.after_eval_counter);
		// The limit is 140 characters; "Great tea" has 9, so the counter drops to 131.
		assertEquals("140 characters left", counter.getText().toString());
		// An empty text with no picture is refused locally with a toast, and no request is sent.
		activity.findViewById(R.id.after_eval_submit).performClick();
		assertEquals("Please write up to 140 characters or add a picture", ShadowToast.getTextOfLatestToast());
		((EditText) activity.findViewById(R.id.after_eval_text)).setText("Great tea");
		assertEquals("131 characters left", counter.getText().toString());
		activity.findViewById(R.id.after_eval_submit).performClick();
		TestShop.until(activity::isFinishing);
		assertEquals("Submitted", ShadowToast.getTextOfLatestToast());
		// A successful review finishes the screen with 60235 and marks the order finished on the
		// server; a second review of the same order gets the refusal alert.
		assertEquals(60235, shadowOf(activity).getResultCode());
		assertEquals("finished", order(0).getString("State"));
		assertEquals("Great tea", order(0).getJSONObject("Review").getString("Text"));
		BaseActivity again = open(246, "Tid=5001");
		((EditText) again.findViewById(R.id.after_eval_text)).setText("Again");
		again.findViewById(R.id.after_eval_submit).performClick();
		alert("This order can't be finished");
	}

	@Test
	public void reviewInCommentModeSendsACommentAndClosesWith222() throws Exception {
		// With commentMode set, the same screen posts a comment to order 5003 and finishes with
		// 222 instead of 60235.
		Intent intent = intent(BaseActivity.class, 246, "Tid=5003", true);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		((EditText) activity.findViewById(R.id.after_eval_text)).setText("Nice tray");
		activity.findViewById(R.id.after_eval_submit).performClick();
		TestShop.until(activity::isFinishing);
		assertEquals(222, shadowOf(activity).getResultCode());
		assertEquals("Nice tray", order(2).getJSONArray("Comments").getJSONObject(0).getString("Content"));
		BaseActivity again = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		((EditText) again.findViewById(R.id.after_eval_text)).setText("More");
		again.findViewById(R.id.after_eval_submit).performClick();
		alert("This order can't be reviewed");
	}

	@Test
	public void reviewWithoutAlbumsSaysSo() throws Exception {
		BaseActivity activity = open(246, "Tid=5001");
		activity.findViewById(R.id.after_eval_add_pic).performClick();
		// No album provider is registered in this test, so the picker finds no pictures and shows
		// this alert.
		alert("There are no pictures on this phone");
	}

	/**
	 * Stands in for the media store: every query, whatever its URI or selection, returns one row
	 * per entry in paths, all in a single "Camera" bucket with bucket id "1".
	 */
	public static class Albums extends ContentProvider {
		/**
		 * Static so the test can set it before Robolectric creates the provider; query reads it on
		 * each call.
		 */
		static String[] paths;

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			// The cursor is built from the columns the caller asks for, so the values added by
			// name fill only the columns that were requested.
			MatrixCursor cursor = new MatrixCursor(columns);
			for (String path : paths)
				cursor.newRow().add("bucket_id", "1").add("bucket_display_name", "Camera").add("_data", path);
			return cursor;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void reviewPicturesArePickedUploadedAndSent() throws Exception {
		// A real three-byte file gives the upload something to read; the other path, under
		// /sdcard, is only listed.
		File file = File.createTempFile("pic", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(new byte[] { 1, 2, 3 });
		}
		Albums.paths = new String[] { "/sdcard/DCIM/a.jpg", file.getPath() };
		// Registers the provider under the authority "media", where the picker sends its queries.
		Robolectric.buildContentProvider(Albums.class).create("media");
		BaseActivity activity = open(246, "Tid=5001");
		activity.findViewById(R.id.after_eval_add_pic).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, pick).setup().get();
		GridView album = (GridView) picker.findViewById(R.id.after_pick_grid);
		// The first tap opens the album at grid cell 0; the next two select its two pictures
		// before OK returns them.
		tap(album, 0);
		tap(album.getChildAt(0));
		tap(album.getChildAt(1));
		picker.findViewById(R.id.after_pick_ok).performClick();
		assertTrue(picker.isFinishing());
		Intent result = shadowOf(picker).getResultIntent();
		shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), result);
		ArrayList<SelectedPic> pics = result.getParcelableArrayListExtra("SelectedPics");
		// Once pictures are chosen, the add button is hidden and the picture grid shows both
		// entries.
		assertEquals(View.GONE, activity.findViewById(R.id.after_eval_add_pic).getVisibility());
		GridView grid = (GridView) activity.findViewById(R.id.after_pic_grid);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(2, grid.getAdapter().getCount());
		// Submitting before the upload reaches 100 would send the review without picture ids, so
		// the test waits for the server to record it.
		TestShop.until(() -> server.data.has("pics") && pics.get(0).uploadProgress == 100);
		activity.findViewById(R.id.after_eval_submit).performClick();
		TestShop.until(activity::isFinishing);
		assertEquals("9001,", order(0).getJSONObject("Review").getString("PicIds"));
		// No text was typed, yet the stored review text is "Shared pictures" and its PicIds list
		// ends with a comma.
		assertEquals("Shared pictures", order(0).getJSONObject("Review").getString("Text"));
	}

	@Test
	public void disputeIsSentAndClosesWith60235OrShowsTheFailureAndCloseLeaves() throws Exception {
		Intent intent = intent(WeShopArgueActivity.class, 244, "Tid=5001", false);
		WeShopArgueActivity activity = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();
		// An empty message is refused with a toast and nothing is sent.
		activity.findViewById(R.id.after_argue_submit).performClick();
		toast("Please say what went wrong");
		((EditText) activity.findViewById(R.id.after_argue_message)).setText("The cup was broken");
		activity.findViewById(R.id.after_argue_submit).performClick();
		TestShop.until(activity::isFinishing);
		assertEquals(60235, shadowOf(activity).getResultCode());
		assertEquals("The cup was broken", order(0).getString("Dispute"));
		WeShopArgueActivity other = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();
		// Close finishes with RESULT_CANCELED, so a caller waiting for 60235 does not reload.
		other.findViewById(R.id.after_argue_close).performClick();
		assertTrue(other.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
		WeShopArgueActivity offline = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();
		((EditText) offline.findViewById(R.id.after_argue_message)).setText("Still broken");
		// Stopping the server makes the submit fail; the progress dialog must be dismissed and the
		// screen must stay open for another try.
		server.stop();
		offline.findViewById(R.id.after_argue_submit).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		toast("The network is not good, please try again.");
		assertFalse(progress.isShowing());
		assertFalse(offline.isFinishing());
	}

	@Test
	public void myOrdersLoadTheNextPageAtTheEnd() throws Exception {
		for (int i = 0; i < 20; i++)
			server.data.getJSONArray("orders").put(new JSONObject(order(1).toString()).put("TID", 6000 + i));
		ListView orders = list(open(240, ""), R.id.after_order_list);
		assertEquals(20, orders.getAdapter().getCount());
		// Selecting the last row, index 19, reaches the end of the list and loads the next page,
		// so the count goes to 23 and row 22 is TID 6019.
		orders.setSelection(19);
		TestShop.until(() -> orders.getAdapter().getCount() == 23);
		assertEquals("Order 6019", text(orders.getAdapter().getView(22, null, orders), R.id.after_order_title));
	}
}
