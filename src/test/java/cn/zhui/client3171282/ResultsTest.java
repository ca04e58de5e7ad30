package cn.zhui.client3171282;

import static cn.zhui.client3171282.HomeTest.click;
import static cn.zhui.client3171282.HomeTest.dialogSaying;
import static cn.zhui.client3171282.HomeTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import cn.zhui.client3171282.component.AlertDialogActivity;
import cn.zhui.client3171282.component.ModulePageLayout;
import shopserver.ShopServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
	private ShopServer server;

	@Before
	public void setUp() throws Exception {
		server = TestShop.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private BaseActivity page(int type, String url, String param, int uiControl) throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.url = url;
		item.actionParam = param;
		item.uiControl = uiControl;
		main home = startMain();
		ActionLauncher.launch(home, item, null);
		return Robolectric.buildActivity(BaseActivity.class,
				shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
	}

	private AlertDialogActivity alert(int uiControl, ActionItem item) {
		Intent intent = new Intent().putExtra("UIControl", uiControl).putExtra("ActionItem", item);
		return Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
	}

	@Test
	public void answerMessageButtonReturnsAsTheUiControlSays() throws Exception {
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
		server.data.getJSONObject("config").put("RegistrationClosed", "Closed");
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

	@Test
	public void contentPageMenuOffersTheOriginalPage() throws Exception {
		BaseActivity page = page(3, "/pages/article.html", "http://127.0.0.1/original", 0);
		RoboMenu menu = new RoboMenu(page);
		page.onPrepareOptionsMenu(menu);
		assertEquals(2, menu.size());
		assertEquals("http://127.0.0.1/original", menu.findItem(2).getIntent().getDataString());
		((RoboMenuItem) menu.findItem(1)).click();
		ViewGroup content = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		WebView web = (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals(1, shadowOf(web).getReloadInvocations());
		RoboMenu plain = new RoboMenu(page);
		page(3, "/pages/article.html", "", 0).onPrepareOptionsMenu(plain);
		assertEquals(1, plain.size());
	}

	@Test
	public void modulePagesShowAGridOrListWithOptionSpinners() throws Exception {
		BaseActivity grid = page(7, "grid", "New only,In stock", 0);
		ModulePageLayout layout = (ModulePageLayout) grid.findViewById(R.id.fragment_grid_view).getParent().getParent();
		assertEquals(2, ModulePageLayout.getSelections(layout).size());
		((Spinner) layout.getChildAt(1)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Boolean.TRUE, ModulePageLayout.getSelections(layout).get(0));
		assertEquals(Boolean.FALSE, ModulePageLayout.getSelections(layout).get(1));

		BaseActivity list = page(7, "", "New only", 0);
		assertNull(list.findViewById(R.id.fragment_grid_view));
		assertTrue(list.findViewById(R.id.fragment_lv_modulelistview) != null);
	}
}
