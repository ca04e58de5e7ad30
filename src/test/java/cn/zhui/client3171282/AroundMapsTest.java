/*
 * Exercises the home screen's "around" features under Robolectric against a local ShopServer: a
 * Weibo post page with paged comments and reposts, a map card with a dial button, a shake screen
 * driven by fake accelerometer events, map SDK error callbacks, and WeChat page sharing. Each
 * feature screen is reached by tapping a home grid action and starting the Intent that tap queues.
 * Tests change server.data, stop and restart the server, or replace it, to force the failure
 * paths.
 */
package cn.zhui.client3171282;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.SendMessageToWX;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3171282.view.CShakeView;
import cn.zhui.client3171282.view.WeiboDetailPageView;
import shopserver.ShopServer;
import unnamed.ActionItem;
import unnamed.ServerConfig;
import unnamed.WeChatShareTask;

@RunWith(RobolectricTestRunner.class)
public class AroundMapsTest {
	private ShopServer server;
	private main home;

	@Before
	public void setUp() throws Exception {
		server = TestShop.start();
		// The home screen is created before each test because open() taps its grid.
		home = Robolectric.setupActivity(main.class);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Once the first start has registered its user (and shown the welcome), taps the home grid's action group at index (2 Weibo post, 3 map card, 4 shake); opens the screen it starts. */
	private <T extends android.app.Activity> ActivityController<T> open(Class<T> cls, int index) throws Exception {
		GridView grid = (GridView) home.findViewById(R.id.group_grid);
		// The tap is made only after the grid has an adapter and a login string exists; before
		// that the grid has no actions to tap.
		TestShop.until(() -> grid.getAdapter() != null && !ServerConfig.loginString.equals(""));
		grid.performItemClick(null, index, index);
		return Robolectric.buildActivity(cls, AroundShopsTest.started(home)).setup();
	}

	private static View content(android.app.Activity activity) {
		return TestShop.screenView(activity);
	}

	@Test
	public void weiboDetailShowsTheBodyAndAppendsCommentAndRepostPages() throws Exception {
		BaseActivity screen = open(BaseActivity.class, 2).get();
		WeiboDetailPageView page = (WeiboDetailPageView) content(screen);
		WebView body = (WebView) page.findViewById(R.id.around_weibo_body);
		TestShop.until(() -> shadowOf(body).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Spring sale"));
		ListView replies = WeiboDetailPageView.getListView(page);
		replies.performItemClick(null, 0, 0);
		// Tapping row 0 loads the first comment page: five comments plus a "Load more" row make
		// six. Loading more replaces that row with the seventh comment, giving seven rows.
		TestShop.until(() -> replies.getAdapter().getCount() == 6);
		assertEquals("user1: comment 1", replies.getAdapter().getItem(0).toString());
		assertEquals("Load more", replies.getAdapter().getItem(5).toString());
		replies.performItemClick(null, 5, 5);
		TestShop.until(() -> replies.getAdapter().getCount() == 7);
		assertEquals("user7: comment 7", replies.getAdapter().getItem(6).toString());
		// Switching to reposts and tapping again loads a fresh list of three reposts.
		page.findViewById(R.id.around_reposts).performClick();
		replies.performItemClick(null, 0, 0);
		TestShop.until(() -> replies.getAdapter().getCount() == 3);
		assertEquals("fan3: repost 3", replies.getAdapter().getItem(2).toString());
	}

	@Test
	public void weiboFailureOffersTheActionsOrRetry() throws Exception {
		// With no posts on the server, the page shows an alert titled "No such post"; item 0
		// starts the action with id 101 and item 1 retries.
		server.data.getJSONObject("around").put("posts", new JSONArray());
		open(BaseActivity.class, 2);
		TestShop.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "No such post".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Retry", shadowOf(choice).getItems()[1].toString());
		shadowOf(choice).clickOnItem(0);
		assertEquals(101, ((ActionItem) AroundShopsTest.started(home).getSerializableExtra("ActionItem")).actionId);
		server.stop();
		BaseActivity screen = open(BaseActivity.class, 2).get();
		// Waits for a new alert, the one raised by the failed load, which is distinct from the
		// earlier one.
		TestShop.until(() -> ShadowAlertDialog.getLatestAlertDialog() != choice);
		// The field is replaced so that tearDown stops this restarted server; pressing the
		// positive button then retries and the body loads.
		server = TestShop.start();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		WebView body = (WebView) content(screen).findViewById(R.id.around_weibo_body);
		TestShop.until(() -> shadowOf(body).getLastLoadDataWithBaseURL() != null);
	}

	@Test
	public void mapCardShowsThePlaceAndItsMapAndDials() throws Exception {
		// The distance shown on the card, 0.4 km, is worked out from this location and the shop's
		// position in the server data.
		ServerConfig.locationText = "39.900,116.400";
		MapCardActivity card = open(MapCardActivity.class, 3).get();
		TextView title = (TextView) card.findViewById(R.id.around_card_title);
		TestShop.until(() -> title.getText().length() > 0);
		assertEquals("Tea Corner", title.getText().toString());
		assertEquals("Tea Corner", card.getTitle().toString());
		assertEquals("6 East Road", ((TextView) card.findViewById(R.id.around_card_address)).getText().toString());
		assertEquals("0.4 km", ((TextView) card.findViewById(R.id.around_card_distance)).getText().toString());
		ImageView map = (ImageView) card.findViewById(R.id.around_card_map);
		TestShop.until(() -> map.getDrawable() != null);
		card.findViewById(R.id.around_card_call).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-5550002", dial.getDataString());
		// With the shop list emptied, opening the card again shows a toast instead of the card.
		server.data.getJSONObject("around").put("shops", new JSONArray());
		open(MapCardActivity.class, 3);
		TestShop.until(() -> "No such shop".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void shakePlaysTheResultAndSoundUnlessLockedAndStopsWithTheScreen() throws Exception {
		SensorManager sensors = (SensorManager) home.getSystemService(Context.SENSOR_SERVICE);
		// A fake accelerometer must be added before the shake screen opens, so that it has a
		// sensor to listen to.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ActivityController<BaseActivity> controller = open(BaseActivity.class, 4);
		CShakeView shake = (CShakeView) content(controller.get());
		SensorEvent event = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				new float[] {30, 0, 0}).build();
		shadowOf(sensors).sendSensorEventToListeners(event);
		assertEquals(View.VISIBLE, CShakeView.getResultView(shake).getVisibility());
		assertEquals(View.INVISIBLE, CShakeView.getHintView(shake).getVisibility());
		assertTrue(((org.robolectric.shadows.ShadowSoundPool) org.robolectric.shadow.api.Shadow.extract(CShakeView.getSoundPlayer(shake).soundPool)).wasResourcePlayed(R.raw.around_shake));
		// A second shake straight away gets no animation; after one second a third shake animates
		// the second target only.
		shadowOf(sensors).sendSensorEventToListeners(event);
		assertNull(CShakeView.getSecondShakeTarget(shake).getAnimation());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		shadowOf(sensors).sendSensorEventToListeners(event);
		assertSame(CShakeView.getShakeAnimation(shake), CShakeView.getSecondShakeTarget(shake).getAnimation());
		assertNull(CShakeView.getFirstShakeTarget(shake).getAnimation());
		controller.pause().stop().destroy();
		// Destroying the screen must unregister the sensor listener.
		assertFalse(shadowOf(sensors).hasListener(CShakeView.getHelper(shake)));
	}

	@Test
	public void mapErrorsToastAndAKeyErrorMarksTheMapUnusable() throws Exception {
		// Network state 2 only shows the error toast; mapPermissionOk stays true until the
		// permission callback reports 0.
		MyApplication.instance.mapManager.listener.onGetNetworkState(2);
		assertEquals(home.getString(R.string.around_map_error), ShadowToast.getTextOfLatestToast());
		assertTrue(MyApplication.instance.mapPermissionOk);
		MyApplication.instance.mapManager.listener.onGetPermissionState(0);
		assertFalse(MyApplication.instance.mapPermissionOk);
	}

	@Test
	public void sharingAPageHandsTheWebPageWithItsThumbnailToWeChat() throws Exception {
		// An image that loads gives a request with scene 1, a "webpage" transaction, and thumbnail
		// data.
		new WeChatShareTask(server.url() + "/img/shop-1.png", "http://127.0.0.1/shop/1", "Our noodles", "Noodle House", true).execute();
		TestShop.until(() -> !MyApplication.wxApi.sent.isEmpty());
		SendMessageToWX.Req req = MyApplication.wxApi.sent.get(0);
		assertEquals(1, req.scene);
		assertTrue(req.transaction.startsWith("webpage"));
		assertEquals("Noodle House", req.message.title);
		assertEquals("Our noodles", req.message.description);
		assertEquals("http://127.0.0.1/shop/1", req.message.mediaObject.webpageUrl);
		assertNotNull(req.message.thumbData);
		// With an image URL that fails to load, nothing is sent; the looper idle and the sleep
		// give the task time to finish before the count is checked.
		new WeChatShareTask(server.url() + "/none/shop.png", "http://127.0.0.1/shop/2", "", "Tea", false).execute();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Thread.sleep(1000);
		assertEquals(1, MyApplication.wxApi.sent.size());
	}
}
