/*
 * Robolectric tests that drive the app's shop screens against a local ShopServer that TestShop
 * starts before each test, checking what the views show and which intents they start. Tests shape
 * each server reply by editing the server's JSON data in place, then read the same arrays back to
 * see what a request wrote. A screen opens in one of two ways: directly from an Intent carrying an
 * ActionItem, or through launch, which runs ActionLauncher from a host screen and then builds the
 * activity that host started. Asynchronous work is awaited with TestShop.until, or with waitFor
 * where main-looper time must pass. Touches go through finger and tap as real events in touch
 * mode.
 */
package cn.zhui.client3171282;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3171282.view.WeShopCommentListView;
import cn.zhui.client3171282.view.WeShopDetailPageView;
import shopserver.ShopServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ServerConfig;

/**
 * The fixed 360x800 dp screen keeps the list child counts and the view positions used by the touch
 * helpers the same from run to run. Listing WindowFocus in shadows applies it to every activity in
 * this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = ShopItemTest.WindowFocus.class)
public class ShopItemTest {
	/** getCurrentFocus as on a device: the window's focused view, which Robolectric's shadow leaves null. */
	@Implements(Activity.class)
	public static class WindowFocus extends ShadowActivity {
		/**
		 * The activity then reports the same view that hasFocus is true on, for example the search
		 * box after a tap, so code asking the activity for focus sees it.
		 */
		@Implementation
		protected View getCurrentFocus() {
			// realActivity is the Activity this shadow wraps; its window tracks focus as views
			// gain it.
			return realActivity.getWindow().getCurrentFocus();
		}
	}

	/**
	 * Set in setUp and stopped in tearDown. Its data object is the live store that requests read
	 * and write during the test.
	 */
	private ShopServer server;
	/**
	 * The "shopItem" object held inside server.data. Because the tests put into its items,
	 * comments, dynamics and messages arrays, the next request sees those changes.
	 */
	private JSONObject shop;

	@Before
	public void setUp() throws Exception {
		server = TestShop.start();
		shop = server.data.getJSONObject("shopItem");
		// By default every test runs as a signed-in user with this key; tests that need anonymous
		// access or another account overwrite it.
		ServerConfig.loginString = "ann-key";
		MyApplication.isLoggedIn = true;
	}

	@After
	public void tearDown() {
		// The login and comment flags below are static fields, so without these resets one test's
		// values would carry into the next.
		server.stop();
		ServerConfig.loginString = "";
		MyApplication.isLoggedIn = false;
		MyApplication.commentsDisabled = false;
	}

	/**
	 * Sets only the type and param; every other ActionItem field keeps its default.
	 */
	private static ActionItem action(int type, String param) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionParam = param;
		return item;
	}

	private static BaseActivity open(ActionItem item) {
		// setup() takes the activity through create, start and resume, so its views exist and any
		// loading has begun when this returns.
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
	}

	/** Launches an action from a screen and opens the screen that its loader starts. */
	private static BaseActivity launch(ActionItem item) throws Exception {
		// A host screen of type 1 with an empty param serves only as the context the launch starts
		// from.
		BaseActivity host = open(action(1, ""));
		ActionLauncher.launch(host, item, null);
		// The loader may finish on another thread, so the test waits until an activity-for-result
		// is recorded; peek does not consume it.
		TestShop.until(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
		// getNext consumes the recorded intent, so a later peek on this host starts out empty
		// again.
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivityForResult().intent)
				.setup().get();
	}

	/** Like TestShop.until, but lets the clock run for posted delays and animations. */
	private static void waitFor(BooleanSupplier condition) throws Exception {
		// Runs for at most 15 s of wall time. Each pass advances the main looper by 100 ms of
		// virtual time, so postDelayed callbacks and animations fire, then sleeps 20 ms of real
		// time so server and loader threads can make progress.
		for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end && !condition.getAsBoolean();) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		// Checked once more after the loop, so a timeout fails the test here instead of returning
		// quietly.
		assertTrue(condition.getAsBoolean());
	}

	private static ActionItem started(BaseActivity activity) {
		// Consumes the next activity started for result. Callers first make sure one was recorded,
		// otherwise .intent is read from null.
		return (ActionItem) shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem");
	}

	private static String text(View view, int id) {
		// The view must contain a TextView with that id; its CharSequence is turned into a plain
		// String for assertEquals.
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static void touch(View view, int action, float y) {
		// The event sits at x = 10 and the given y in this view's coordinates. Down time and event
		// time are both now, and meta state is 0.
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
	}

	private void search(BaseActivity home, String words) throws Exception {
		EditText box = (EditText) home.findViewById(R.id.shop_home_search);
		// Tapping 5 px below the box's top edge gives it focus the way a user would, before the
		// text is set.
		tap(box, 5);
		box.setText(words);
		// IME_ACTION_SEARCH plays the part of the keyboard's search key, which is what starts the
		// query.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	@Test
	public void searchListsMatchingItemsAndNoMatchShowsTheMessage() throws Exception {
		BaseActivity home = open(action(501, "ShopID=1"));
		EditText box = (EditText) home.findViewById(R.id.shop_home_search);
		// A touch-mode tap focuses the box and brings up the suggestion panel.
		tap(box, 5);
		assertTrue(box.hasFocus());
		assertEquals(View.VISIBLE, home.findViewById(R.id.shop_home_suggestion).getVisibility());
		search(home, "mug");
		ListView list = (ListView) home.findViewById(R.id.shop_home_list);
		// "mug" matches two items in the test data, so the wait ends at two rows.
		TestShop.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertEquals("Blue mug", text(list.getAdapter().getView(0, null, list), android.R.id.text1));
		// After a search runs, the box is cleared, stops being focusable and shrinks back to
		// wrap_content width.
		assertEquals("", box.getText().toString());
		assertFalse(box.isFocusable());
		assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, box.getLayoutParams().width);
		// A query with no match shows the dialog and leaves the previous two results in the list.
		search(home, "sofa");
		TestShop.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("No items match your search", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(2, list.getAdapter().getCount());
		tap(box, 5);
		// Touching the list while the box has focus hides the suggestion panel and makes the box
		// unfocusable again.
		finger(list, MotionEvent.ACTION_DOWN, 10);
		assertEquals(View.GONE, home.findViewById(R.id.shop_home_suggestion).getVisibility());
		assertFalse(box.isFocusable());
	}

	@Test
	public void openingAnItemShowsItsDetailAndAFailureTheMessage() throws Exception {
		BaseActivity home = open(action(501, "ShopID=1"));
		search(home, "blue");
		ListView list = (ListView) home.findViewById(R.id.shop_home_list);
		TestShop.until(() -> list.getAdapter() != null);
		// Clicks row 0 through the list's item-click path; the detail screen comes from the intent
		// the home screen started.
		list.performItemClick(null, 0, 0);
		TestShop.until(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class,
				shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
		assertEquals("Blue mug", text(page.getWindow().getDecorView(), R.id.shop_detail_title));
		assertEquals("12.50", text(page.getWindow().getDecorView(), R.id.shop_detail_price));
		assertEquals("Colour: blue\nSize: 350 ml", text(page.getWindow().getDecorView(), R.id.shop_detail_specs));
		// The photo gallery's adapter holds one entry per image of the item, two here.
		assertEquals(2, WeShopDetailPageView.getPhotoGallery(page(page)).getAdapter().getCount());
		// An item ID the test data does not hold ends in a toast rather than in a new screen.
		ActionLauncher.launch(home, action(502, "ItemID=99"), null);
		TestShop.until(() -> "This item is no longer on sale".equals(ShadowToast.getTextOfLatestToast()));
	}

	private static WeShopDetailPageView page(BaseActivity activity) {
		// Returns null if the activity does not hold a detail page view.
		return (WeShopDetailPageView) activity.findViewById(R.id.shop_detail_page);
	}

	private ListView comments(BaseActivity activity, int count) throws Exception {
		// Switches to the comments tab first, because the comment list loads and lays out in that
		// tab.
		activity.findViewById(R.id.shop_detail_tab2).performClick();
		ListView list = (ListView) activity.findViewById(R.id.shop_detail_comments);
		// The wait also checks the child count, so the rows are laid out and callers can use
		// getChildAt on them.
		waitFor(() -> list.getAdapter().getCount() == count && list.getChildCount() == count);
		return list;
	}

	@Test
	public void refreshReloadsTheDetailAndItsCommentsUnlessCommentsAreOff() throws Exception {
		BaseActivity activity = launch(action(502, "ItemID=5"));
		comments(activity, 2);
		// Item 0 is the one shown on the page: the refresh below must show its new title.
		JSONObject item = shop.getJSONArray("items").getJSONObject(0);
		item.put("Title", "Big blue mug");
		shop.getJSONArray("comments").put(new JSONObject("{CommentID:3,ItemID:5,UserID:52,Content:'Again',Time:'',Images:[]}"));
		// Snapshot of live threads taken before the refresh, checked against at the end.
		java.util.Set<Thread> threads = Thread.getAllStackTraces().keySet();
		activity.findViewById(R.id.shop_detail_refresh).performClick();
		TestShop.until(() -> text(activity.getWindow().getDecorView(), R.id.shop_detail_title).equals("Big blue mug"));
		comments(activity, 3);
		// Turns comments off on the server. Setting up main makes its start-up load pick up the
		// changed config, and its menu adapter appearing marks that load as done.
		server.data.getJSONObject("config").put("CommentsDisabled", true);
		ListView rows = (ListView) Robolectric.setupActivity(main.class).findViewById(R.id.menu_list);
		TestShop.until(() -> rows.getAdapter() != null);
		item.put("Title", "Huge blue mug");
		shop.getJSONArray("comments").put(new JSONObject("{CommentID:4,ItemID:5,UserID:52,Content:'More',Time:'',Images:[]}"));
		activity.findViewById(R.id.shop_detail_refresh).performClick();
		TestShop.until(() -> text(activity.getWindow().getDecorView(), R.id.shop_detail_title).equals("Huge blue mug"));
		// A real sleep followed by an idle gives any comment reload that did start time to land,
		// so the count of 3 shows that comments were not reloaded even though the title was.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, ((ListView) activity.findViewById(R.id.shop_detail_comments)).getAdapter().getCount());
		// Executors' default thread factory names threads "pool-N-thread-M"; no such thread may
		// outlive the two refreshes.
		assertTrue("no pool thread left", Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("pool-") && !threads.contains(t)));
	}

	@Test
	public void galleryScrollsBackAndForthAndATapOpensTheAlbum() throws Exception {
		BaseActivity activity = launch(action(502, "ItemID=5"));
		WeShopDetailPageView page = page(activity);
		WeShopDetailPageView.PhotoGallery gallery = WeShopDetailPageView.getPhotoGallery(page);
		// The gallery advances by itself to position 1, turns to scroll backward, and returns to
		// 0, all driven by the virtual clock in waitFor.
		waitFor(() -> gallery.getSelectedItemPosition() == 1);
		waitFor(() -> WeShopDetailPageView.isScrollingBackward(page));
		waitFor(() -> gallery.getSelectedItemPosition() == 0);
		// Clicking position 1 opens AlbumActivity with the full image list; the clicked image's
		// path sits at index 1 of piclist.
		gallery.performItemClick(null, 1, 1);
		Intent album = shadowOf(activity).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertTrue(album.getBooleanExtra("isExtends", false));
		assertEquals("/img/mug-2.png", album.getStringArrayExtra("piclist")[1]);
	}

	@Test
	public void buyNowOpensThePanelThenLoginOrTheOrderWithSkuAndCount() throws Exception {
		BaseActivity activity = launch(action(502, "ItemID=5"));
		WeShopDetailPageView page = page(activity);
		// The first press only opens the expand panel; the collapse animation must finish before
		// the next press acts on it.
		activity.findViewById(R.id.shop_detail_buy).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.shop_detail_expand).getVisibility());
		TestShop.until(() -> !WeShopDetailPageView.isCollapsed(page));
		// When signed out, the next press starts action 200001 instead of an order.
		MyApplication.isLoggedIn = false;
		activity.findViewById(R.id.shop_detail_buy).performClick();
		assertEquals(200001, started(activity).actionType);
		MyApplication.isLoggedIn = true;
		// Checking the second SKU and setting the count to 2 puts SkuID=8 and BuyCount=2 into the
		// order param.
		RadioGroup skus = (RadioGroup) activity.findViewById(R.id.shop_detail_skus);
		((RadioButton) skus.getChildAt(1)).setChecked(true);
		((EditText) activity.findViewById(R.id.shop_detail_count)).setText("2");
		activity.findViewById(R.id.shop_detail_buy).performClick();
		ActionItem buy = started(activity);
		assertEquals(230, buy.actionType);
		assertEquals("ItemID=5&SkuID=8&BuyCount=2", buy.actionParam);
		// The order screen is built with a different login key, and its title must still match the
		// item bought.
		ServerConfig.loginString = "alice-login";
		BaseActivity order = Robolectric.buildActivity(BaseActivity.class,
				new Intent(activity, BaseActivity.class).putExtra("ActionItem", buy)).setup().get();
		TestShop.until(() -> "Blue mug".equals(text(order.getWindow().getDecorView(), R.id.ord_title)));
	}

	@Test
	public void tabsSwitchThePageAndABuyerPhotoOpensThatUsersHome() throws Exception {
		BaseActivity activity = launch(action(502, "ItemID=5"));
		// Each tab shows its own panel and hides the other two: tab1 shows specs, tab2 shows
		// comments, tab0 shows details.
		activity.findViewById(R.id.shop_detail_tab1).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.shop_detail_specs).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.shop_detail_tab_details).getVisibility());
		activity.findViewById(R.id.shop_detail_tab2).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.shop_detail_tab_comments).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.shop_detail_specs).getVisibility());
		activity.findViewById(R.id.shop_detail_tab0).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.shop_detail_tab_details).getVisibility());
		GridView photos = (GridView) activity.findViewById(R.id.shop_detail_buyer_photos);
		// A view built by the adapter outside the grid handles the click itself, which starts the
		// buyer's home screen.
		photos.getAdapter().getView(0, null, photos).performClick();
		TestShop.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class,
				shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
		ListView page = (ListView) home.findViewById(R.id.acct_pc_list);
		assertEquals("Bob", text(page.getAdapter().getView(0, null, page), R.id.acct_pc_name));
	}

	@Test
	public void detailCommentsOpenProfilesAndSendReplies() throws Exception {
		BaseActivity activity = launch(action(502, "ItemID=5"));
		ListView list = comments(activity, 2);
		View bob = list.getChildAt(1);
		assertEquals("Nice mug", text(bob, R.id.content_text));
		// Only row 0 shows a delete button; row 1 hides it.
		assertEquals(View.GONE, bob.findViewById(R.id.shop_comment_delete).getVisibility());
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.shop_comment_delete).getVisibility());
		bob.findViewById(R.id.shop_comment_avatar).performClick();
		TestShop.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		// The avatar click starts a screen whose param carries that comment author's user ID, 52.
		assertEquals("&hpUid=52", started(activity).actionParam);
		// The row's button starts a reply: the reply box is filled with "@name:", and the send
		// that follows stores ReplyCommentID and ReplyUserID on the new comment.
		bob.findViewById(R.id.home_button).performClick();
		EditText reply = (EditText) activity.findViewById(R.id.shop_detail_reply);
		assertEquals("@Bob:", reply.getText().toString());
		reply.append(" thanks");
		activity.findViewById(R.id.shop_detail_send).performClick();
		TestShop.until(() -> list.getAdapter().getCount() == 3);
		assertEquals("", reply.getText().toString());
		// The server appends the new comment after the two it already had, so it sits at index 2.
		JSONObject sent = shop.getJSONArray("comments").getJSONObject(2);
		assertEquals("@Bob: thanks", sent.getString("Content"));
		assertEquals(1, sent.getInt("ReplyCommentID"));
		assertEquals(52, sent.getInt("ReplyUserID"));
	}

	@Test
	public void deletingOwnCommentFadesItOutAndShowsTheEmptyText() throws Exception {
		JSONArray all = shop.getJSONArray("comments");
		// Two comments on item 6 by user 51, added after the data's existing comments, so index 3
		// is the last one added here.
		all.put(new JSONObject("{CommentID:3,ItemID:6,UserID:51,Content:'Mine',Time:'',Images:[]}"));
		all.put(new JSONObject("{CommentID:4,ItemID:6,UserID:51,Content:'Gone',Time:'',Images:[]}"));
		BaseActivity activity = launch(action(502, "ItemID=6"));
		ListView list = comments(activity, 2);
		// Taking that comment off the server makes the first delete fail with the toast; it is
		// then put back before the next delete.
		JSONObject gone = (JSONObject) all.remove(3);
		list.getChildAt(0).findViewById(R.id.shop_comment_delete).performClick();
		TestShop.until(() -> "That comment is gone".equals(ShadowToast.getTextOfLatestToast()));
		all.put(gone);
		list.getChildAt(1).findViewById(R.id.shop_comment_delete).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
		// The row 1 delete removed exactly one comment from the server array.
		assertEquals(3, all.length());
		assertEquals(View.GONE, activity.findViewById(R.id.shop_detail_empty_layout).getVisibility());
		// The last remaining comment's delete empties the list, which must bring up the empty
		// layout and its text.
		comments(activity, 1).getChildAt(0).findViewById(R.id.shop_comment_delete).performClick();
		waitFor(() -> list.getAdapter().getCount() == 0);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.shop_detail_empty_layout).getVisibility());
		assertEquals("No comments yet", text(activity.getWindow().getDecorView(), R.id.shop_detail_empty_text));
	}

	@Test
	public void deletingACommentScrolledOutOfViewRemovesItAtOnce() throws Exception {
		JSONArray all = shop.getJSONArray("comments");
		// i from 3 to 19 adds 17 comments, more than fit on the 800 dp screen.
		for (int i = 3; i < 20; i++)
			all.put(new JSONObject().put("CommentID", i).put("ItemID", 6).put("UserID", 51).put("Content", "Mine " + i).put("Time", "").put("Images", new JSONArray()));
		BaseActivity activity = launch(action(502, "ItemID=6"));
		activity.findViewById(R.id.shop_detail_tab2).performClick();
		ListView list = (ListView) activity.findViewById(R.id.shop_detail_comments);
		waitFor(() -> list.getAdapter().getCount() == 17 && list.getChildCount() > 0);
		// The delete starts, and then a drag from 10 px above the list's bottom up to 10 px below
		// its top scrolls that row out of view before any fade can run.
		list.getChildAt(0).findViewById(R.id.shop_comment_delete).performClick();
		finger(list, MotionEvent.ACTION_DOWN, list.getHeight() - 10);
		finger(list, MotionEvent.ACTION_MOVE, 10);
		assertTrue(list.getFirstVisiblePosition() > 0);
		// The off-screen row is removed without its fade: 17 becomes 16, and adapter row 0 now
		// shows "Mine 18".
		waitFor(() -> list.getAdapter().getCount() == 16);
		assertEquals("Mine 18", text(list.getAdapter().getView(0, null, list), R.id.content_text));
	}

	@Test
	public void commentListTogglesMineOnlyAndSubmitsCommentsAndReplies() throws Exception {
		ActionItem item = action(503, "");
		item.url = "/weshop/item/WsCommentList.json?Type=1&sid=5&uid=0";
		BaseActivity activity = open(item);
		ListView list = (ListView) activity.findViewById(R.id.shop_comments_list);
		// The progress dialog is awaited as well, so each step starts after the previous load has
		// fully closed.
		android.app.Dialog loading = WeShopCommentListView.getProgressDialog((WeShopCommentListView) TestShop.screenView(activity));
		TestShop.until(() -> list.getCount() == 2 && !loading.isShowing());
		// Each press of the filter reloads the list: first only the user's own comment (2 → 1,
		// with the matching arrow drawable), then all comments again (1 → 2).
		activity.findViewById(R.id.shop_comments_filter).performClick();
		TestShop.until(() -> list.getCount() == 1 && !loading.isShowing());
		assertEquals(R.drawable.shop_arrow_mine, shadowOf(((android.widget.ImageView) activity
				.findViewById(R.id.shop_comments_arrow)).getDrawable()).getCreatedFromResId());
		activity.findViewById(R.id.shop_comments_filter).performClick();
		TestShop.until(() -> list.getCount() == 2 && !loading.isShowing());
		EditText input = (EditText) activity.findViewById(R.id.shop_comments_input);
		activity.findViewById(R.id.shop_comments_send).performClick();
		TestShop.until(() -> "Please write a comment".equals(ShadowToast.getTextOfLatestToast()));
		// Clicking row 1 starts a reply to that comment, and the send stores ReplyCommentID 1 on
		// the new server comment.
		list.performItemClick(null, 1, 1);
		assertEquals("@Bob:", input.getText().toString());
		input.append(" yes");
		activity.findViewById(R.id.shop_comments_send).performClick();
		TestShop.until(() -> list.getAdapter().getCount() == 3);
		assertEquals("", input.getText().toString());
		assertEquals(1, shop.getJSONArray("comments").getJSONObject(2).getInt("ReplyCommentID"));
		// Under a different key, a new comment list for sid=6 shows this toast.
		ServerConfig.loginString = "bob-key";
		item.url = "/weshop/item/WsCommentList.json?Type=1&sid=6&uid=0";
		open(item);
		TestShop.until(() -> "You have not commented yet".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void emptyOrFailedMineOnlyResultKeepsTheFilterAndClosesItsProgress() throws Exception {
		ServerConfig.loginString = "alice-login";
		ActionItem item = action(503, "");
		item.url = "/weshop/item/WsCommentList.json?Type=1&sid=5&uid=0";
		BaseActivity activity = open(item);
		ListView list = (ListView) activity.findViewById(R.id.shop_comments_list);
		android.app.Dialog loading = WeShopCommentListView.getProgressDialog((WeShopCommentListView) TestShop.screenView(activity));
		TestShop.until(() -> list.getCount() == 2 && !loading.isShowing());
		activity.findViewById(R.id.shop_comments_filter).performClick();
		// Under this key the first filter press finds nothing: a toast appears and all 2 rows
		// stay.
		TestShop.until(() -> "You have not commented yet".equals(ShadowToast.getTextOfLatestToast()) && !loading.isShowing());
		assertEquals(2, list.getCount());
		// After a comment by user 50 is added, the next press shows only that one.
		shop.getJSONArray("comments").put(new JSONObject("{CommentID:3,ItemID:5,UserID:50,Content:'Mine',Time:'',Images:[]}"));
		activity.findViewById(R.id.shop_comments_filter).performClick();
		TestShop.until(() -> !loading.isShowing());
		assertEquals(1, list.getCount());
		// With an empty login string, one press lists all 3 comments and the next press still
		// shows 3.
		ServerConfig.loginString = "";
		activity.findViewById(R.id.shop_comments_filter).performClick();
		TestShop.until(() -> list.getCount() == 3 && !loading.isShowing());
		activity.findViewById(R.id.shop_comments_filter).performClick();
		TestShop.until(() -> !loading.isShowing());
		assertEquals(3, list.getCount());
		// With the key restored, the next press goes back to the single row.
		ServerConfig.loginString = "alice-login";
		activity.findViewById(R.id.shop_comments_filter).performClick();
		TestShop.until(() -> !loading.isShowing());
		assertEquals(1, list.getCount());
	}

	@Test
	public void friendFeedLoadsPullsToRefreshAndScrollsForMore() throws Exception {
		JSONArray dynamics = shop.getJSONArray("dynamics");
		// 22 entries are added after the feed data's own entries, so the list needs more than one
		// 20-row page.
		for (int i = 0; i < 22; i++)
			dynamics.put(new JSONObject().put("UserID", 52).put("Type", 1).put("Content", "Entry " + i));
		BaseActivity activity = launch(action(504, ""));
		ListView list = (ListView) activity.findViewById(R.id.shop_feed_list);
		// The first page holds 20 rows; rows 0 to 2 come from the base data, and row 1 lays out
		// two images in its first image row.
		assertEquals(20, list.getAdapter().getCount());
		View text = list.getAdapter().getView(0, null, list);
		assertEquals("Got a blue mug", text(text, R.id.shop_feed_text));
		View pictures = list.getAdapter().getView(1, null, list);
		android.view.ViewGroup images = (android.view.ViewGroup) pictures.findViewById(R.id.shop_feed_images);
		assertEquals(2, ((android.view.ViewGroup) images.getChildAt(0)).getChildCount());
		assertEquals("Red mug is back", text(list.getAdapter().getView(2, null, list), R.id.shop_feed_text));
		// Replaces entry 0 on the server, so a refresh is seen when row 0 changes.
		dynamics.put(0, new JSONObject().put("UserID", 51).put("Type", 1).put("Content", "Newest"));
		// Going down at y 10 and up at y 400 with no move in between forms the pull gesture that
		// triggers the reload.
		touch(list, MotionEvent.ACTION_DOWN, 10);
		touch(list, MotionEvent.ACTION_UP, 400);
		waitFor(() -> text(list.getAdapter().getView(0, null, list), R.id.shop_feed_text).equals("Newest"));
		// Selecting the 20th row reaches the end of the first page, which loads the next page
		// until the adapter holds 25 rows.
		list.setSelection(19);
		waitFor(() -> list.getAdapter().getCount() == 25);
	}

	@Test
	public void messagesSendAndLoadOlderPagesAtTheTop() throws Exception {
		JSONArray messages = new JSONArray();
		for (int i = 0; i < 20; i++)
			messages.put(new JSONObject().put("From", 52).put("To", 51).put("Content", "Old " + i).put("Time", "2026-11-01 09:00:00"));
		for (int i = 0; i < 2; i++)
			messages.put(shop.getJSONArray("messages").get(i));
		shop.put("messages", messages);
		BaseActivity activity = open(action(505, "ToUid=52"));
		ListView list = (ListView) activity.findViewById(R.id.shop_messages_list);
		TestShop.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		assertEquals("Hi Bob", text(list.getAdapter().getView(19, null, list), android.R.id.text1));
		// Selecting row 0 at the top loads the older page: 20 + 2 = 22 rows, with "Old 0" now
		// first.
		list.setSelection(0);
		TestShop.until(() -> list.getAdapter().getCount() == 22);
		assertEquals("Old 0", text(list.getAdapter().getView(0, null, list), android.R.id.text1));
		EditText input = (EditText) activity.findViewById(R.id.shop_messages_input);
		// An empty send is rejected with a toast and adds no row.
		activity.findViewById(R.id.shop_messages_send).performClick();
		TestShop.until(() -> "Please write a message".equals(ShadowToast.getTextOfLatestToast()));
		input.setText("See you");
		activity.findViewById(R.id.shop_messages_send).performClick();
		TestShop.until(() -> list.getAdapter().getCount() == 23);
		input.setText("Soon");
		activity.findViewById(R.id.shop_messages_send).performClick();
		TestShop.until(() -> list.getAdapter().getCount() == 24);
		assertEquals("", input.getText().toString());
		// The server appends each sent message, so the second one lands at index 23 of the array.
		assertEquals("Soon", messages.getJSONObject(23).getString("Content"));
		// The two sent rows differ in text2: row 22 has text there and row 23 shows an empty
		// string.
		assertEquals("", text(list.getAdapter().getView(23, null, list), android.R.id.text2));
		assertFalse(text(list.getAdapter().getView(22, null, list), android.R.id.text2).isEmpty());
	}

	@Test
	public void aNewInstallsUserSeesTheCommentsAndComments() throws Exception {
		ServerConfig.loginString = "";
		// Starts with an empty login string and waits for first-run start-up to set one; only then
		// does the comment send work.
		HomeTest.startFirstTime();
		TestShop.until(() -> !ServerConfig.loginString.equals(""));
		BaseActivity activity = launch(action(502, "ItemID=5"));
		ListView list = comments(activity, 2);
		((EditText) activity.findViewById(R.id.shop_detail_reply)).setText("Hello");
		activity.findViewById(R.id.shop_detail_send).performClick();
		TestShop.until(() -> list.getAdapter().getCount() == 3);
	}

	/** A finger on the view at y: the window goes into touch mode, as a real touch puts it, and the event goes through the decor view. */
	private static void finger(View view, int action, float y) throws Exception {
		View decor = view.getRootView();
		// ensureTouchModeLocally is a hidden ViewRootImpl method, so it is reached by reflection
		// and made accessible before it is invoked.
		Method touchMode = decor.getViewRootImpl().getClass().getDeclaredMethod("ensureTouchModeLocally", boolean.class);
		touchMode.setAccessible(true);
		touchMode.invoke(decor.getViewRootImpl(), true);
		int[] at = new int[2];
		// The y is given relative to the view, so the view's window position is added to it before
		// the event is sent to the decor view; x stays at 10.
		view.getLocationInWindow(at);
		touch(decor, action, at[1] + y);
	}

	private static void tap(View view, float y) throws Exception {
		finger(view, MotionEvent.ACTION_DOWN, y);
		finger(view, MotionEvent.ACTION_UP, y);
		// Idling after the up event runs the click and focus callbacks that the tap posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void tapsOnTheBoxTheListAndAResultRowWork() throws Exception {
		BaseActivity home = open(action(501, "ShopID=1"));
		View screen = TestShop.screenView(home);
		EditText box = (EditText) home.findViewById(R.id.shop_home_search);
		ListView list = (ListView) home.findViewById(R.id.shop_home_list);
		// y = 10 on the screen view lands on the search box, so the tap focuses it; a tap 10 px
		// into the list takes that focusability away again.
		tap(screen, 10);
		assertTrue(box.hasFocus());
		tap(screen, list.getTop() + 10);
		assertFalse(box.isFocusable());
		tap(screen, 10);
		box.setText("blue");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> list.getChildCount() == 1);
		// With one result row laid out, a tap 10 px into the list hits that row and opens the item
		// under its title.
		tap(screen, list.getTop() + 10);
		waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
		assertEquals("Blue mug", started(home).title);
	}

	@Test
	public void scrollingToTheEndOfTheResultsLoadsTheNextPage() throws Exception {
		for (int i = 0; i < 22; i++)
			shop.getJSONArray("items").put(new JSONObject().put("ItemID", 100 + i).put("ShopID", 1).put("Title", "Cup " + i).put("Price", "1.00"));
		BaseActivity home = open(action(501, "ShopID=1"));
		search(home, "cup");
		ListView list = (ListView) home.findViewById(R.id.shop_home_list);
		TestShop.until(() -> list.getAdapter() != null);
		assertEquals(20, list.getAdapter().getCount());
		list.setSelection(19);
		waitFor(() -> list.getAdapter().getCount() == 22);
		assertEquals("Cup 21", text(list.getAdapter().getView(21, null, list), android.R.id.text1));
		// At the last row no further page comes in, and after 200 ms of virtual time the latest
		// dialog must not be showing.
		list.setSelection(21);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void searchKeepsToTheCategoryAndTagOfTheShopHome() throws Exception {
		// Tags item 2 "hot"; with the cid=3 and tag=hot params on the home screen, an empty search
		// returns only the one item that matches both.
		shop.getJSONArray("items").getJSONObject(2).put("Tags", "hot");
		BaseActivity home = open(action(501, "ShopID=1&cid=3&tag=hot"));
		search(home, "");
		ListView list = (ListView) home.findViewById(R.id.shop_home_list);
		TestShop.until(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Blue mug", text(list.getAdapter().getView(0, null, list), android.R.id.text1));
	}
}
