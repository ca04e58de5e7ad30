/*
 * Exercises the My coupons screen under Robolectric against a local shop server started for each
 * test, with the static login string set to the seeded user and cleared in tearDown. open launches
 * action type 200020 from the application context and builds MyCouponActivity from the recorded
 * intent. It then waits for either the list adapter or the empty view. Adapter position 0 is a
 * header, so coupon rows start at 1. Tests check server.data after accepting, rejecting or
 * redeeming, and seed extra coupons to drive paging and row reuse.
 */
package cn.zhui.client3171282;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CouponItem;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {
	private ShopServer server;

	@Before
	public void setUp() throws Exception {
		server = TestShop.start();
		ServerConfig.loginString = "alice-login";
	}

	@After
	public void tearDown() {
		server.stop();
		// loginString is static, so clearing it keeps the next test from starting as this user.
		ServerConfig.loginString = "";
	}

	/** Opens My coupons as the home row's action does and waits for the list. */
	private MyCouponActivity open() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 200020;
		ActionLauncher.launch(RuntimeEnvironment.getApplication(), item, null);
		// A launch from the application context is recorded as a plain start, not a start for
		// result, so getNextStartedActivity is read.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class, intent).setup().get();
		// Either outcome ends the wait: a list for a user with coupons, or the empty view for one
		// without.
		TestShop.until(() -> list(activity).getAdapter() != null || empty(activity).getVisibility() == View.VISIBLE);
		return activity;
	}

	private ListView list(MyCouponActivity activity) {
		return (ListView) activity.findViewById(R.id.cpn_list);
	}

	private View empty(MyCouponActivity activity) {
		return activity.findViewById(R.id.cpn_empty);
	}

	private View row(MyCouponActivity activity, int i) {
		ListView list = list(activity);
		return list.getAdapter().getView(i, null, list);
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void openShowsEachCouponInItsRowOrTheEmptyView() throws Exception {
		MyCouponActivity activity = open();
		assertEquals(4, list(activity).getAdapter().getCount()); // header + 3
		// Row 1 is an owned coupon, row 2 a gift without a time limit or activate button, and row
		// 3 an offer with a note and an activate button.
		View own = row(activity, 1);
		assertEquals("10 off", text(own, R.id.TextView01));
		assertEquals("Shop wide", text(own, R.id.info));
		assertEquals("2 left", text(own, R.id.TextView02));
		assertEquals("Valid: 2026.01.01-2026.12.31", text(own, R.id.range));
		View gift = row(activity, 2);
		assertEquals("Valid: no time limit", text(gift, R.id.range));
		assertNull(gift.findViewById(R.id.activate));
		View offered = row(activity, 3);
		assertEquals("20 off orders over 50", text(offered, R.id.TextView02));
		assertEquals("Accept it within a week", text(offered, R.id.note));
		assertNotNull(offered.findViewById(R.id.activate));

		// A new user with no coupons must get the empty view and a hidden list.
		TestShop.newUser(server, "someone-else");
		MyCouponActivity none = open();
		assertEquals(View.VISIBLE, empty(none).getVisibility());
		assertEquals(View.GONE, list(none).getVisibility());
	}

	@Test
	public void scrollingToTheEndLoadsPagesUntilTheLast() throws Exception {
		// The 22 seeded gifts plus the 3 existing coupons make 25. The first page shows 20 of them
		// under the header, which is 21 rows.
		for (int i = 0; i < 22; i++)
			server.data.getJSONArray("coupons").put(new JSONObject().put("LogID", 100 + i)
					.put("Owner", "alice").put("Type", 2).put("Title", "Gift " + i));
		MyCouponActivity activity = open();
		ListView list = list(activity);
		assertEquals(21, list.getAdapter().getCount());
		// The scroll listener is called by hand with SCROLL_STATE_IDLE once the last row is
		// visible, which requests the next page.
		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
		list.setSelection(20);
		TestShop.until(() -> list.getLastVisiblePosition() == 20);
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// Page two brings the other 5, giving 26 rows, and marks the list as the last page.
		TestShop.until(() -> list.getCount() == 26);
		assertEquals("Gift 21", text(row(activity, 25), R.id.TextView01));
		assertTrue(MyCouponActivity.getListView(activity).isLastPage);
		// A further idle scroll at the end must not request a third page, so the current page
		// stays 2.
		list.setSelection(25);
		TestShop.until(() -> list.getLastVisiblePosition() == 25);
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(2, MyCouponActivity.getCurrentPage(activity));
	}

	@Test
	public void acceptingAnOfferKeepsItAsOwnCoupon() throws Exception {
		MyCouponActivity activity = open();
		// Accepting the offer removes its activate button, shows its title as an own coupon and
		// sets Offered to false on the third server coupon.
		row(activity, 3).findViewById(R.id.activate).performClick();
		TestShop.until(() -> row(activity, 3).findViewById(R.id.activate) == null);
		assertEquals("20% off", text(row(activity, 3), R.id.TextView01));
		assertFalse(server.data.getJSONArray("coupons").getJSONObject(2).getBoolean("Offered"));
	}

	@Test
	public void rejectingAnOfferRemovesIt() throws Exception {
		MyCouponActivity activity = open();
		// The share button on an offer row rejects it: the rows drop from 4 to 3 and the server
		// keeps 2 coupons.
		row(activity, 3).findViewById(R.id.share).performClick();
		TestShop.until(() -> list(activity).getAdapter().getCount() == 3);
		assertEquals(2, server.data.getJSONArray("coupons").length());
	}

	private void redeem(MyCouponActivity activity, String code) throws Exception {
		// Opens the redeem dialog, enters the code and confirms. The dialog must close on confirm
		// for every code, including an empty one.
		activity.findViewById(R.id.cpn_redeem).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.cpn_code)).setText(code);
		dialog.findViewById(R.id.cpn_ok).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void redeemingACodeAddsItsCouponOrShowsTheServersOrTheNetworksMessage() throws Exception {
		MyCouponActivity activity = open();
		redeem(activity, "SPRING5");
		// A valid code first shows a result dialog with the coupon title. Confirming it reloads
		// the list to the header plus 4 coupons, with the new coupon last.
		TestShop.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.cpn_drawn_title) != null);
		Dialog result = ShadowDialog.getLatestDialog();
		assertEquals("5 off", ((TextView) result.findViewById(R.id.cpn_drawn_title)).getText().toString());
		result.findViewById(R.id.cpn_ok).performClick();
		TestShop.until(() -> list(activity).getAdapter().getCount() == 5);
		assertEquals("5 off", text(row(activity, 4), R.id.TextView01));

		// The same code again, and then an unknown code, each show the server's message as a
		// toast.
		redeem(activity, "SPRING5");
		TestShop.until(() -> "This code has been used".equals(ShadowToast.getTextOfLatestToast()));
		redeem(activity, "NOPE");
		TestShop.until(() -> "No such coupon code".equals(ShadowToast.getTextOfLatestToast()));

		redeem(activity, "");
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.cpn_code)); // no progress shown

		// With the server down, the progress dialog shown for the request must close and the
		// network message toast must appear.
		server.stop();
		redeem(activity, "SPRING5");
		Dialog progress = ShadowDialog.getLatestDialog();
		TestShop.until(() -> "The network is not good, please try again.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(progress.isShowing());
	}

	@Test
	public void tappingACouponLaunchesItsActionFromTheTappedRow() throws Exception {
		MyCouponActivity activity = open();
		ListView list = list(activity);
		// Row 2, the gift, starts nothing when tapped. Row 1 starts its action for result with
		// action id 301.
		list.performItemClick(row(activity, 2), 2, 2);
		assertNull(shadowOf(activity).getNextStartedActivity());
		list.performItemClick(row(activity, 1), 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(301, ((ActionItem) intent.getSerializableExtra("ActionItem")).actionId);
	}

	/** Swipes the list up as a finger does. */
	private void drag(ListView list) {
		// Sends a down at y 400, then moves every 20 pixels up to y 20, each 10 ms after the last,
		// then an up 1000 ms later. It then runs the pending main-looper work.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
		for (int y = 380; y > 0; y -= 20)
			list.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, 10, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 20, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void offerRowsScrolledIntoOtherRowsShowTheirOwnInfoAndNote() throws Exception {
		// Seeds 16 offers. Items 0 to 3 and 12 to 15 are type 2, and 4 to 11 are type 1. The note
		// is Gift note for 0 to 3, Offer note for 8 to 11, and empty otherwise. With the header
		// and 3 existing coupons that makes 20 rows, the last at position 19.
		for (int i = 0; i < 16; i++)
			server.data.getJSONArray("coupons").put(new JSONObject().put("LogID", 100 + i).put("Owner", "alice")
					.put("Offered", true).put("Type", i / 4 % 3 == 0 ? 2 : 1).put("Title", "Offer " + i)
					.put("Info", "Shop wide").put("Note", i / 4 == 0 ? "Gift note" : i / 4 == 2 ? "Offer note" : ""));
		ListView list = list(open());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// Each pass drags once and checks every visible row against its own coupon, so a reused
		// row that kept another coupon's info visibility or note fails. The loop ends when row 19
		// is on screen.
		TestShop.until(() -> {
			drag(list);
			for (int i = 0; i < list.getChildCount(); i++) {
				CouponItem coupon = (CouponItem) list.getItemAtPosition(list.getFirstVisiblePosition() + i);
				View row = list.getChildAt(i);
				// Skips the header and any item whose id is 0.
				if (coupon != null && coupon.id != 0) {
					assertEquals(coupon.type == 2 ? View.GONE : View.VISIBLE, row.findViewById(R.id.info).getVisibility());
					assertEquals(coupon.note, text(row, R.id.note));
				}
			}
			return list.getLastVisiblePosition() == 19;
		});
	}
}
