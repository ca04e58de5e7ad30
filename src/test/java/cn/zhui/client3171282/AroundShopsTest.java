/*
 * Drives the around-shops screen under Robolectric against a local shop server that is started
 * before each test and stopped after it. Each test opens the screen by launching action type 280
 * from a logged-in main activity and waits for the list adapter. It then works the list, the
 * category popup, the search box or the detail page that a tapped row starts. Some tests edit
 * server.data or stop the server partway through so that later requests fail. Loads are awaited
 * with TestShop.until rather than asserted at once.
 */
package cn.zhui.client3171282;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3171282.view.WeShopAroundView;
import shopserver.ShopServer;
import unnamed.ActionItem;
import unnamed.ServerConfig;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class AroundShopsTest {
	private ShopServer server;
	private Activity home;

	@Before
	public void setUp() throws Exception {
		server = TestShop.start();
		// Login state and login string are static, so they must be set before main is built; the
		// logged-out test sets isLoggedIn back to false partway through.
		MyApplication.isLoggedIn = true;
		ServerConfig.loginString = "alice-login";
		home = Robolectric.setupActivity(main.class);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opens the around-shops screen as a home row of type 280 does. */
	private WeShopAroundView openAround() throws Exception {
		// Robolectric only records started activities, so the recorded intent is built into a
		// BaseActivity by hand below.
		ActionItem item = new ActionItem();
		item.actionType = 280;
		ActionLauncher.launch(home, item, null);
		Intent intent = started(home);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		WeShopAroundView view = (WeShopAroundView) TestShop.screenView(screen);
		// Waiting for the adapter means every caller starts with the first page in place, which
		// the tests then read as ten rows.
		TestShop.until(() -> list(view).getAdapter() != null);
		return view;
	}

	static Intent started(Activity activity) throws Exception {
		// A one-element array lets the lambda hand the intent out, since a lambda can only capture
		// effectively final locals. getNextStartedActivityForResult removes each recorded start as
		// it returns it, so successive calls return starts in order.
		Intent[] intent = new Intent[1];
		TestShop.until(() -> {
			org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
			intent[0] = next == null ? null : next.intent;
			return next != null;
		});
		return intent[0];
	}

	private static ListView list(WeShopAroundView view) {
		return (ListView) view.findViewById(R.id.around_list);
	}

	/** Waits until the list shows this many shops and the load that filled it has ended on the UI thread. */
	private static void shows(WeShopAroundView view, int count) throws Exception {
		TestShop.until(() -> list(view).getCount() == count && !WeShopAroundView.isLoading(view));
	}

	private static String name(ListView list, int i) {
		// Builds a fresh row from the adapter instead of reading a laid-out child, so it works for
		// positions that are not on screen.
		return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.around_shop_name)).getText().toString();
	}

	@Test
	public void listsNearbyShopsTenAPageAndLoadsMoreAtTheEnd() throws Exception {
		WeShopAroundView view = openAround();
		ListView list = list(view);
		// The first page holds ten shops.
		assertEquals(10, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Noodle House", name(list, 0));
		assertEquals("3 East Road", ((TextView) row.findViewById(R.id.around_shop_address)).getText().toString());
		// Row 0's badge is VISIBLE and row 1's is INVISIBLE rather than GONE, so a row without a
		// badge still reserves its space.
		assertEquals(View.VISIBLE, row.findViewById(R.id.around_shop_badge).getVisibility());
		assertEquals(View.INVISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.around_shop_badge).getVisibility());
		// Selecting the last of the ten rows requests the next page, which adds two shops for
		// twelve in all, with row 11 the last.
		list.setSelection(9);
		shows(view, 12);
		assertEquals("Night Market Grill", name(list, 11));
	}

	@Test
	public void failedPageShowsTheMessageAndClearsTheLoadingFlag() throws Exception {
		WeShopAroundView view = openAround();
		// A Closed entry in the around data makes the next page request fail with that text. The
		// text must reach an alert dialog, and isLoading must fall back to false.
		server.data.getJSONObject("around").put("Closed", "Closed for stocktaking");
		list(view).setSelection(9);
		TestShop.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Closed for stocktaking", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(WeShopAroundView.isLoading(view));
	}

	@Test
	public void aPageLostToTheNetworkSaysSoAndClearsTheLoadingFlag() throws Exception {
		WeShopAroundView view = openAround();
		// With the server down, the failure is reported by the load_failed toast instead of a
		// dialog.
		server.stop();
		list(view).setSelection(9);
		TestShop.until(() -> ShadowToast.showedToast(home.getString(R.string.load_failed)));
		assertFalse(WeShopAroundView.isLoading(view));
	}

	@Test
	public void aCategoryLostToTheNetworkEmptiesTheShownList() throws Exception {
		WeShopAroundView view = openAround();
		ListView list = list(view);
		// Waiting for rows first means that reaching zero children later proves the list was
		// emptied, not that it was never filled.
		TestShop.until(() -> list.getChildCount() > 0);
		server.stop();
		// Position 1 in the popup is picked while the server is down, so the category fetch fails.
		view.findViewById(R.id.around_category).performClick();
		((ListView) WeShopAroundView.getCategoryPopup().getContentView()).performItemClick(null, 1, 1);
		TestShop.until(() -> ShadowToast.showedToast(home.getString(R.string.load_failed)));
		TestShop.until(() -> list.getChildCount() == 0);
	}

	@Test
	public void choosingACategoryReloadsItsFirstPage() throws Exception {
		WeShopAroundView view = openAround();
		TextView label = (TextView) view.findViewById(R.id.around_category);
		// Clicking the label shows the popup, whose content view is the list of categories.
		label.performClick();
		ListView categories = (ListView) WeShopAroundView.getCategoryPopup().getContentView();
		assertTrue(WeShopAroundView.getCategoryPopup().isShowing());
		// Position 1 is Books. Its first page has three shops, the label takes its name and the
		// popup closes.
		categories.performItemClick(null, 1, 1);
		ListView list = list(view);
		shows(view, 3);
		assertEquals("Books", label.getText().toString());
		assertEquals("Page One Books", name(list, 0));
		// The badge is read from a laid-out child here, so the check covers the views the list
		// actually shows and not only getView.
		TestShop.until(() -> list.getChildCount() == 3);
		assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.around_shop_badge).getVisibility());
		assertFalse(WeShopAroundView.getCategoryPopup().isShowing());
	}

	@Test
	public void searchingReloadsWithTheKeywordAndClearingResets() throws Exception {
		WeShopAroundView view = openAround();
		ListView list = list(view);
		EditText box = (EditText) view.findViewById(R.id.around_search);
		// Tapping the box hides the search icon.
		box.performClick();
		assertEquals(View.GONE, view.findViewById(R.id.around_search_icon).getVisibility());
		// Searching with the box still empty leaves the ten loaded shops in place; this is checked
		// at once, without waiting.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(10, WeShopAroundView.getShops(view).size());
		// The keyword bakery narrows the list to one shop, and its hours row reads the fixed text
		// asserted below.
		box.setText("bakery");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		shows(view, 1);
		assertEquals("Old Town Bakery", name(list, 0));
		assertEquals("营业时间: 暂无", ((TextView) list.getAdapter().getView(0, null, list)
				.findViewById(R.id.around_shop_hours)).getText().toString());
		// Emptying the box reloads the first ten shops with no further search action.
		box.setText("");
		shows(view, 10);
	}

	private BaseActivity openDetail(WeShopAroundView view, int row) throws Exception {
		ListView list = list(view);
		// The row's own view is passed, and the detail intent is read from the activity that hosts
		// the view.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return Robolectric.buildActivity(BaseActivity.class, started(WeShopAroundView.getActivity(view))).setup().get();
	}

	private static android.webkit.WebView webView(BaseActivity screen) {
		// The detail screen's first child is its WebView.
		return (android.webkit.WebView) ((ViewGroup) TestShop.screenView(screen)).getChildAt(0);
	}

	@Test
	public void tappingAShopOpensItsDetailPage() throws Exception {
		WeShopAroundView view = openAround();
		BaseActivity detail = openDetail(view, 1);
		// Row 1 opens a screen of action type 281, titled with the shop name, whose HTML contains
		// the shop's address.
		assertEquals(281, detail.action.actionType);
		assertEquals("Tea Corner", detail.getTitle().toString());
		assertTrue(shadowOf(webView(detail)).getLastLoadDataWithBaseURL().data.contains("6 East Road"));
		// Once the first shop is removed from the server data, tapping row 0, with a null view,
		// must end in the load_failed toast.
		server.data.getJSONObject("around").getJSONArray("shops").remove(0);
		ListView list = list(view);
		list.performItemClick(null, 0, 0);
		TestShop.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(home.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void detailPageLinksLaunchActionsLoadWebLinksAndAskBeforeDownloads() throws Exception {
		BaseActivity detail = openDetail(openAround(), 0);
		android.webkit.WebView web = webView(detail);
		android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
		// Plain http links return false and are left to the WebView. actionitems: and actiongroup:
		// links return true and start an item whose id is the number after the colon, so
		// actionitems:102 gives 102.
		assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1/shop/menu.html"));
		assertTrue(client.shouldOverrideUrlLoading(web, "actionitems:102"));
		assertEquals(102, ((ActionItem) started(detail).getSerializableExtra("ActionItem")).actionId);
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:203"));
		assertEquals(203, ((ActionItem) started(detail).getSerializableExtra("ActionItem")).actionId);
		// Load errors appear as a toast prefixed with Page load error.
		client.onReceivedError(web, -2, "host not found", "http://127.0.0.1/x");
		TestShop.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Page load error: host not found", ShadowToast.getTextOfLatestToast());
		// A download is not fetched at once: an alert asks first, and only its positive button
		// starts an ACTION_VIEW intent for the file URL.
		shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1/menu.pdf", "", "", "application/pdf", 10);
		android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.download_prompt), shadowOf(ask).getMessage().toString());
		ask.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		TestShop.until(() -> !ask.isShowing());
		Intent open = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://127.0.0.1/menu.pdf", open.getDataString());
	}

	@Test
	public void loggedOutTheLoginScreenOpensWithThePleaseLogInMessage() throws Exception {
		WeShopAroundView view = openAround();
		// With the screen already open and the user logged out, both tapping a shop and launching
		// type 280 from home must lead to the login screen.
		MyApplication.isLoggedIn = false;
		list(view).performItemClick(null, 0, 0);
		loginOpensAlone(WeShopAroundView.getActivity(view));
		// Clearing the recorded toasts keeps the first run's messages from satisfying the second
		// check.
		ShadowToast.reset();
		ActionItem item = new ActionItem();
		item.actionType = 280;
		ActionLauncher.launch(home, item, null);
		loginOpensAlone(home);
	}

	/** The login screen opens with the please-log-in message, and no load-failed message follows once the load ends. */
	private void loginOpensAlone(Activity from) throws Exception {
		// Action type 200001 is what the login screen is started with here.
		assertEquals(200001, ((ActionItem) started(from).getSerializableExtra("ActionItem")).actionType);
		// Waiting for the latest dialog to close means a load_failed toast, if one came, would
		// already be recorded for the check below.
		TestShop.until(() -> ShadowToast.showedToast(home.getString(R.string.around_login_first))
				&& !ShadowDialog.getLatestDialog().isShowing());
		assertFalse(ShadowToast.showedToast(home.getString(R.string.load_failed)));
	}

	@Test
	public void aNewListLoadsItsSecondPageAfterTheOldOneWasScrolledToItsEnd() throws Exception {
		WeShopAroundView view = openAround();
		ListView list = list(view);
		// Loading page two once must not block the next list from loading its own page two. Typing
		// a and then clearing it rebuilds the first ten, and selecting row 9 must again grow the
		// list to twelve.
		list.setSelection(9);
		shows(view, 12);
		list.setSelection(0);
		EditText box = (EditText) view.findViewById(R.id.around_search);
		box.setText("a");
		box.setText("");
		shows(view, 10);
		list.setSelection(9);
		shows(view, 12);
	}
}
