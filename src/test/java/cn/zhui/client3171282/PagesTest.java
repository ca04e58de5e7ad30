/*
 * Robolectric tests that drive the app's page screens against a local shop server: adverts, the
 * HTML-mode web page, action answers, alert screens, content menus, module grids and lists, and
 * WeChat sharing. Each test first edits the server's JSON data, such as entries under "config",
 * then opens a screen with the helpers imported from HomeTest. Work that finishes later, such as
 * image loads and network answers, is awaited by polling with TestShop.until. The server field is
 * shared state. Some tests stop and restart the server mid-test to cause network failures, and
 * they end with a running server so tearDown has one to stop.
 */
package cn.zhui.client3171282;

import static cn.zhui.client3171282.HomeTest.click;
import static cn.zhui.client3171282.HomeTest.dialogSaying;
import static cn.zhui.client3171282.HomeTest.item;
import static cn.zhui.client3171282.HomeTest.open;
import static cn.zhui.client3171282.HomeTest.started;
import static cn.zhui.client3171282.HomeTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.security.Permission;
import java.time.Duration;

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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import com.tencent.mm.sdk.openapi.SendMessageToWX;

import cn.zhui.client3171282.component.AlertDialogActivity;
import cn.zhui.client3171282.component.ModulePageLayout;

import shopserver.ShopServer;

import unnamed.ActionItem;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
	/**
	 * Server for the current test. A test that restarts the server replaces this field, so
	 * tearDown always stops the live instance.
	 */
	private ShopServer server;

	@Before
	public void setUp() throws Exception {
		server = TestShop.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void advertShowsBeforeThePageAndNotAgainWithinItsInterval() throws Exception {
		// Advert with a 60 PopupInterval. The second open in this test falls inside that interval
		// and must show no advert. Its single action, ID 601, is what clicking the image launches.
		server.data.getJSONObject("config").put("Advert", new JSONObject("{Type:0,DisplayDuration:600000,"
				+ "PopupInterval:60,CloseOnTouch:true,ImageUrl:'/img/advert-300x200.png',Actions:[{Type:1,ID:601}]}"));
		PhoneGap page = open(PhoneGap.class, item(4, "/pages/news.html", ""));
		TestShop.until(() -> page.advertImage != null && page.advertImage.getDrawable() != null);
		WebView web = (WebView) ((ViewGroup) PhoneGap.getContentView(page)).getChildAt(0);
		// While the advert is up, the web view has loaded nothing; the page URL is loaded only
		// once the advert closes.
		assertNull(shadowOf(web).getLastLoadedUrl());
		page.advertImage.performClick();
		assertEquals(601, started(page).actionId);
		assertEquals(View.GONE, page.advertLayout.getVisibility());
		// The loaded URL is the server address followed by the item's path.
		TestShop.until(() -> (server.url() + "/pages/news.html").equals(shadowOf(web).getLastLoadedUrl()));

		// Reopening right away with the same intent is inside the interval, so no advert layout is
		// created at all.
		PhoneGap again = Robolectric.buildActivity(PhoneGap.class, page.getIntent()).setup().get();
		WebView web2 = (WebView) ((ViewGroup) PhoneGap.getContentView(again)).getChildAt(0);
		TestShop.until(() -> shadowOf(web2).getLastLoadedUrl() != null);
		assertNull(again.advertLayout);
	}

	@Test
	public void advertClosesAfterItsTimeOrOnTouch() throws Exception {
		// PopupInterval 0 lets every open show the advert, and the 2000 ms DisplayDuration lets it
		// close on its own.
		server.data.getJSONObject("config").put("Advert", new JSONObject("{Type:1,DisplayDuration:2000,"
				+ "PopupInterval:0,CloseOnTouch:true,ImageUrl:'/img/advert-300x200.png'}"));
		PhoneGap page = open(PhoneGap.class, item(4, "/pages/news.html", ""));
		TestShop.until(() -> page.advertImage != null && page.advertImage.getDrawable() != null);
		// Each poll advances the main looper by 500 ms, so the 2000 ms display ends after about
		// four polls, and the layout should be GONE by then.
		TestShop.until(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			return page.advertLayout.getVisibility() == View.GONE;
		});
		PhoneGap again = Robolectric.buildActivity(PhoneGap.class, page.getIntent()).setup().get();
		TestShop.until(() -> again.advertImage != null && again.advertImage.getDrawable() != null);
		// CloseOnTouch is true, so a single ACTION_DOWN hides the advert without waiting out its
		// time.
		again.advertLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
		assertEquals(View.GONE, again.advertLayout.getVisibility());
	}

	/**
	 * Shadow that replaces WebView.stopLoading with a counter, so the test can confirm the stop
	 * button reached the web view. The count is static, so the test reads it through the class
	 * rather than through an instance.
	 */
	@Implements(WebView.class)
	public static class StopCountingWebView extends ShadowWebView {
		static int stops;

		@Implementation
		protected void stopLoading() {
			stops++;
		}
	}

	@Test
	@Config(shadows = StopCountingWebView.class)
	public void htmlModePageLoadsWithItsButtonsAndPopupIcon() throws Exception {
		// Enables the navigation buttons, the floating button and a popup icon. Clicking the icon
		// launches its single action, ID 701.
		server.data.getJSONObject("config").put("HtmlPage", new JSONObject("{ShowNav:true,FloatButton:true,"
				+ "IconUrl:'/img/popup-64x64.png',IconAction:0,IconActions:[{Type:1,ID:701}],IconTime:600000}"));
		HtmlModeActivity page = open(HtmlModeActivity.class, item(5, "/pages/member.html", ""));
		TestShop.until(() -> page.mWebView != null);
		WebView web = page.mWebView;
		assertEquals(server.url() + "/pages/member.html", shadowOf(web).getLastLoadedUrl());
		assertNotNull(shadowOf(web).getJavascriptInterface("zhuievent"));
		// Two history entries make back and forward possible. Each click is then expected to cause
		// exactly one goBack or goForward call.
		shadowOf(web).pushEntryToHistory("a");
		shadowOf(web).pushEntryToHistory("b");
		page.findViewById(R.id.home_back).performClick();
		page.findViewById(R.id.home_forward).performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertEquals(1, shadowOf(web).getGoForwardInvocations());

		// Moving the refresh button from y 10 to 40 before release leaves the toolbar hidden and
		// the back button shown. A press and release in place then brings the toolbar back and
		// hides back.
		View refresh = page.findViewById(R.id.home_refresh_button);
		refresh.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
		refresh.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40));
		refresh.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40));
		assertEquals(View.GONE, page.findViewById(R.id.home_toolbar).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.home_back).getVisibility());
		refresh.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
		refresh.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10));
		assertEquals(View.VISIBLE, page.findViewById(R.id.home_toolbar).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.home_back).getVisibility());
		View stop = page.findViewById(R.id.home_stop);
		stop.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
		stop.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10));
		// Runs anything the stop touch posted to the main looper before the counter is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, StopCountingWebView.stops);
		// A touch on the web page itself hides the toolbar again.
		web.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
		assertEquals(View.GONE, page.findViewById(R.id.home_toolbar).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.home_back).getVisibility());

		// With history, home goes back, which is the second goBack. Once canGoBack is false, home
		// asks to exit instead, and the negative button keeps the page open.
		View home = page.findViewById(R.id.home_button);
		home.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
		home.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10));
		assertEquals(2, shadowOf(web).getGoBackInvocations());
		shadowOf(web).setCanGoBack(false);
		home.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
		home.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10));
		click(dialogSaying("Exit the app?"), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(page.isFinishing());

		// One-slot holder, so the anonymous callback can pass back the URIs it receives.
		Uri[][] chosen = new Uri[1][];
		shadowOf(web).getWebChromeClient().onShowFileChooser(web, new ValueCallback<Uri[]>() {
			public void onReceiveValue(Uri[] value) {
				chosen[0] = value;
			}
		}, null);
		// The file chooser starts a chooser intent for request code 1. The result sent back with a
		// content URI must reach the callback unchanged.
		ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
		assertEquals(1, chooser.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://files/photo.png")));
		assertEquals("content://files/photo.png", chosen[0][0].toString());
		// A JavaScript alert appears as a dialog carrying the alert's message.
		shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Saved", new JsResult(result -> { }));
		click(dialogSaying("Saved"), AlertDialog.BUTTON_NEGATIVE);

		// The icon's image comes from IconUrl. A click launches action 701 and hides the icon.
		ImageView popup = (ImageView) page.findViewById(R.id.home_popup_icon);
		TestShop.until(() -> popup.getDrawable() != null);
		popup.performClick();
		assertEquals(701, started(page).actionId);
		assertEquals(View.GONE, popup.getVisibility());

		// The menu button also asks to exit, and its positive button is expected to call
		// System.exit with status 0.
		page.findViewById(R.id.home_menu).performClick();
		AlertDialog exit = dialogSaying("Exit the app?");
		// Manager that allows every permission but turns System.exit into a SecurityException
		// carrying the status. The test process survives and the status can be checked. The
		// finally block removes the manager again.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			click(exit, AlertDialog.BUTTON_POSITIVE);
			fail();
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// Before exiting, the page sets RESULT_OK and finishes.
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
		assertTrue(page.isFinishing());
	}

	@Test
	public void actionPageShowsTheAnswerOrItsError() throws Exception {
		// Type 2 item asking the server for action 301. Both the content text and the title "Page"
		// come from the server's answer.
		BaseActivity page = open(BaseActivity.class, item(2, "/weshop/app/WsAction.json", "ID=301"));
		TextView content = (TextView) page.findViewById(R.id.content_text);
		TestShop.until(() -> content.getText().toString().equals("Open daily from 9 to 18"));
		assertEquals("Page", ((TextView) page.findViewById(R.id.home_item_title_text)).getText().toString());

		// The server has no action 999, and the answer's error text is shown as a toast.
		open(BaseActivity.class, item(2, "/weshop/app/WsAction.json", "ID=999"));
		TestShop.until(() -> "No such page".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

		// With the server stopped, the load fails and shows a dialog with a Retry button. The
		// server is restarted before Retry is clicked, so the retry fills the content.
		server.stop();
		BaseActivity broken = Robolectric.buildActivity(BaseActivity.class, page.getIntent()).setup().get();
		AlertDialog error = dialogSaying("");
		assertEquals("Retry", error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		server = TestShop.start();
		click(error, AlertDialog.BUTTON_POSITIVE);
		TextView retried = (TextView) broken.findViewById(R.id.content_text);
		TestShop.until(() -> retried.getText().length() > 0);
		// A second failure, this time answered with the negative button, closes the page. The
		// final restart leaves a server for tearDown to stop.
		server.stop();
		BaseActivity closing = Robolectric.buildActivity(BaseActivity.class, page.getIntent()).setup().get();
		click(dialogSaying(""), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(closing.isFinishing());
		server = TestShop.start();
	}


	/**
	 * Opens a BaseActivity for an item whose uiControl decides what the answer's message button
	 * does.
	 */
	private BaseActivity page(int type, String url, String param, int uiControl) throws Exception {
		ActionItem item = item(type, url, param);
		item.uiControl = uiControl;
		return open(BaseActivity.class, item);
	}

	/**
	 * Builds the alert screen directly with the two extras it reads: "UIControl" and "ActionItem".
	 */
	private AlertDialogActivity alert(int uiControl, ActionItem item) {
		Intent intent = new Intent().putExtra("UIControl", uiControl).putExtra("ActionItem", item);
		return Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
	}

	@Test
	public void answerMessageButtonReturnsAsTheUiControlSays() throws Exception {
		// For the same check-in answer, uiControl 1 finishes the page, and uiControl 8 starts main
		// with RELOAD set to true.
		BaseActivity checkIn = page(2, "/weshop/app/WsAction.json", "ID=302", 1);
		click(dialogSaying("You checked in today"), AlertDialog.BUTTON_POSITIVE);
		assertTrue(checkIn.isFinishing());

		BaseActivity reload = page(2, "/weshop/app/WsAction.json", "ID=302", 8);
		click(dialogSaying("You checked in today"), AlertDialog.BUTTON_POSITIVE);
		Intent home = shadowOf(reload).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue(home.getBooleanExtra("RELOAD", false));
	}

	@Test
	public void failedAnswerWithActionsOpensTheAlertWhoseButtonLaunchesIt() throws Exception {
		// An unknown login makes the answer to 303 a failure that carries actions. The page starts
		// AlertDialogActivity for a result, and the test builds that screen from the started
		// intent. Its positive button launches action 401.
		ServerConfig.loginString = "no-such-user";
		BaseActivity members = page(2, "/weshop/app/WsAction.json", "ID=303", 0);
		TestShop.until(() -> shadowOf(members).peekNextStartedActivityForResult() != null);
		Intent intent = shadowOf(members).getNextStartedActivityForResult().intent;
		assertEquals(AlertDialogActivity.class.getName(), intent.getComponent().getClassName());
		AlertDialogActivity alert = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
		click(dialogSaying("Log in to see this page"), AlertDialog.BUTTON_POSITIVE);
		Intent login = shadowOf(alert).getNextStartedActivityForResult().intent;
		assertEquals(401, ((ActionItem) login.getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void alertInResultModeSetsTheResultOrGoesHome() throws Exception {
		ActionItem item = new ActionItem();
		item.title = "Saved";
		// uiControl 2 sets result code 2 and finishes. uiControl 7 starts main with CLEAR_TOP and
		// SINGLE_TOP and stays open. uiControl 1 finishes on the back key.
		AlertDialogActivity two = alert(2, item);
		click(dialogSaying("Saved"), AlertDialog.BUTTON_POSITIVE);
		assertEquals(2, shadowOf(two).getResultCode());
		assertTrue(two.isFinishing());

		AlertDialogActivity seven = alert(7, item);
		click(dialogSaying("Saved"), AlertDialog.BUTTON_POSITIVE);
		Intent home = shadowOf(seven).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		assertFalse(seven.isFinishing());

		AlertDialogActivity back = alert(1, item);
		dialogSaying("Saved").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(back.isFinishing());
	}

	/**
	 * Runs options-menu item id through the window's panel. It returns false when no item with
	 * that id handles the action.
	 */
	private static boolean pick(Activity page, int id) {
		return page.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, id, 0);
	}

	@Test
	public void contentPageMenuOffersTheOriginalPage() throws Exception {
		// Adds group 6, whose second item is a type 3 content page that carries an original URL in
		// Param.
		server.data.getJSONObject("config").getJSONArray("ActionGroups").put(new JSONObject("{ID:6,ActionItems:["
				+ "{Type:2,Title:'Deals',Url:'/weshop/app/WsActionGroup.json',Param:'ID=2'},"
				+ "{Type:3,Title:'Article',Url:'/pages/article.html',Param:'http://127.0.0.1/original'}]}"));
		main home = HomeTest.startMain();
		((GridView) home.findViewById(R.id.group_grid)).performItemClick(null, 5, 5);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, AroundShopsTest.started(home)).setup().get();
		// Polls because the menu only works once the group has loaded. Item 0 launches action 203.
		TestShop.until(() -> pick(page, 0));
		assertEquals(203, started(page).actionId);
		// The tab bar is the first child of the content root's first child. Its second tab shows
		// the article.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		tabs.getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// For the article, item 2 opens the Param URL, item 0 still launches 203, and item 1
		// reloads the web view once.
		assertTrue(pick(page, 2));
		assertEquals("http://127.0.0.1/original", shadowOf(page).getNextStartedActivity().getDataString());
		assertTrue(pick(page, 0));
		assertEquals(203, started(page).actionId);
		assertTrue(pick(page, 1));
		WebView web = (WebView) ((ViewGroup) TestShop.screenView(page)).getChildAt(0);
		assertEquals(1, shadowOf(web).getReloadInvocations());
		// A content page with an empty Param offers reload but no original-page item, so pick
		// returns false for id 2.
		BaseActivity plain = page(3, "/pages/article.html", "", 0);
		assertTrue(pick(plain, 1));
		assertFalse(pick(plain, 2));
	}

	@Test
	public void modulePagesShowAGridOrListWithOptionSpinners() throws Exception {
		// Type 7 with Url "grid" builds a grid, and the two comma-separated labels in Param give
		// two selections. After index 1 is chosen on the spinner at child 1, the selections read
		// TRUE then FALSE.
		BaseActivity grid = page(7, "grid", "New only,In stock", 0);
		ModulePageLayout layout = (ModulePageLayout) grid.findViewById(R.id.fragment_grid_view).getParent().getParent();
		assertEquals(2, ModulePageLayout.getSelections(layout).size());
		((Spinner) layout.getChildAt(1)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Boolean.TRUE, ModulePageLayout.getSelections(layout).get(0));
		assertEquals(Boolean.FALSE, ModulePageLayout.getSelections(layout).get(1));

		// An empty Url builds the list view instead of the grid.
		BaseActivity list = page(7, "", "New only", 0);
		assertNull(list.findViewById(R.id.fragment_grid_view));
		assertTrue(list.findViewById(R.id.fragment_lv_modulelistview) != null);
	}

	@Test
	public void htmlPageSharesItselfThroughWeChat() throws Exception {
		HtmlModeActivity page = open(HtmlModeActivity.class, item(5, "/pages/member.html", ""));
		TestShop.until(() -> page.mWebView != null);
		// The page's "zhuievent" JavaScript interface shares the page. With the final flag true,
		// the request is expected to carry scene 1.
		JavascriptInterface zhuievent = (JavascriptInterface) shadowOf(page.mWebView).getJavascriptInterface("zhuievent");
		zhuievent.share("Members", "Join us", server.url() + "/pages/member.html", server.url() + "/img/logo-64x64.png", true);
		// Sending waits until the thumbnail is fetched from the image URL, so the test polls until
		// MyApplication.wxApi.sent records a request.
		TestShop.until(() -> !MyApplication.wxApi.sent.isEmpty());
		SendMessageToWX.Req sent = MyApplication.wxApi.sent.get(0);
		assertEquals(1, sent.scene);
		assertEquals("Members", sent.message.title);
		assertEquals("Join us", sent.message.description);
		assertEquals(server.url() + "/pages/member.html", sent.message.mediaObject.webpageUrl);
		assertNotNull(sent.message.thumbData);
	}
}
