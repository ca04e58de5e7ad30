/*
 * Robolectric tests for the home screen activity main, each run against a local ShopServer that
 * setUp starts and tearDown stops. Each test launches the activity and waits with TestShop.until
 * for the background home load to fill the menu list. It then checks the rows, the intent the More
 * row starts, or the alert shown when the server reports maintenance or cannot be reached.
 */
package cn.zhui.client3171282;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import shopserver.ShopServer;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private ShopServer server;

	@Before
	public void setUp() throws Exception {
		server = TestShop.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Rows arrive from the server after the activity is set up, so this polls until the list has
	 * an adapter before returning it.
	 */
	private ListView homeList(main activity) throws Exception {
		ListView list = (ListView) activity.findViewById(R.id.menu_list);
		TestShop.until(() -> list.getAdapter() != null);
		return list;
	}

	/**
	 * Builds row i fresh from the adapter with no recycled view, so it reflects the adapter's data
	 * even for rows not laid out on screen.
	 */
	private View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	@Test
	public void startShowsTheServersHomeRowsWithIconsAndMore() throws Exception {
		main activity = Robolectric.setupActivity(main.class);
		ListView list = homeList(activity);
		assertEquals(6, list.getAdapter().getCount());
		View first = row(list, 0);
		assertEquals("Shop home", ((TextView) first.findViewById(R.id.row_title)).getText().toString());
		assertEquals("More", ((TextView) row(list, 5).findViewById(R.id.row_title)).getText().toString());
		ImageView icon = (ImageView) first.findViewById(R.id.row_icon);
		TestShop.until(() -> icon.getDrawable() != null);
	}

	@Test
	public void moreRowOpensTheOptionsList() throws Exception {
		main activity = Robolectric.setupActivity(main.class);
		row(homeList(activity), 5).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(OptionListActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("isExtends", false));
	}

	@Test
	public void failedStatusShowsTheServersMessage() throws Exception {
		// Changes the live server config before the activity starts, so the very first status load
		// already carries the maintenance text.
		server.data.getJSONObject("config").put("Maintenance", "Closed for maintenance");
		Robolectric.setupActivity(main.class);
		TestShop.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Closed for maintenance",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void unreachableServerShowsTheErrorAndRetryLoadsAgain() throws Exception {
		// The server is stopped before launch so the load fails with an alert. A new server is
		// started before the positive button is pressed, so the retry reaches it and fills all six
		// rows.
		server.stop();
		main activity = Robolectric.setupActivity(main.class);
		TestShop.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		server = TestShop.start();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(6, homeList(activity).getAdapter().getCount());
	}
}
