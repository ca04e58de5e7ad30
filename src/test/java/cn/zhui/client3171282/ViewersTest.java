package cn.zhui.client3171282;

import static cn.zhui.client3171282.HomeTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.zhui.client3171282.component.LayoutImageView;
import shopserver.ShopServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.JsonNode;
import unnamed.ListItem;

@RunWith(RobolectricTestRunner.class)
public class ViewersTest {
	private ShopServer server;

	@Before
	public void setUp() throws Exception {
		server = TestShop.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private Intent launch(int type, String url, String sourceId) throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.url = url;
		item.sourceId = sourceId;
		main home = startMain();
		ActionLauncher.launch(home, item, null);
		return shadowOf(home).getNextStartedActivityForResult().intent;
	}

	@Test
	public void imageOpensInTheViewerWhoseControlsGoHomeAndSave() throws Exception {
		ImageViewDialogActivity small = Robolectric.buildActivity(ImageViewDialogActivity.class,
				launch(8, "", "p1")).setup().get();
		ImageView image = (ImageView) ((ViewGroup) small.findViewById(android.R.id.content)).getChildAt(0);
		TestShop.until(() -> image.getDrawable() != null);
		image.performClick();
		assertTrue(small.isFinishing());
		Intent open = shadowOf(small).getNextStartedActivity();
		assertEquals("p1", open.getStringExtra("SourceID"));

		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, open).setup().get();
		WebView page = (WebView) viewer.findViewById(R.id.home_viewer_page);
		assertEquals(server.url() + "/img/source-p1.png", shadowOf(page).getLastLoadedUrl());
		View controls = viewer.findViewById(R.id.home_viewer_controls);
		page.performClick();
		assertEquals(View.VISIBLE, controls.getVisibility());
		page.performClick();
		assertEquals(View.GONE, controls.getVisibility());

		ListView actions = (ListView) viewer.findViewById(R.id.home_viewer_actions);
		View home = actions.getAdapter().getView(0, null, actions);
		assertEquals("Home", ((TextView) home.findViewById(R.id.actionTitle)).getText().toString());
		home.performClick();
		assertEquals(main.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		View save = actions.getAdapter().getView(1, null, actions);
		assertEquals("Save image", ((TextView) save.findViewById(R.id.actionTitle)).getText().toString());
		save.performClick();
		TestShop.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Image saved: "));
		String path = ShadowToast.getTextOfLatestToast().toString().substring("Image saved: ".length());
		assertTrue(new File(path).length() > 0);

		shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_FAILED", "x");
		assertEquals("Page load error: net::ERR_FAILED", ShadowToast.getTextOfLatestToast());
		viewer.findViewById(R.id.home_viewer_close).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void mediaPlayerPlaysShowsTimeTogglesSeeksAndCloses() throws Exception {
		Intent intent = launch(6, "/media/film.mp4", "");
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(intent.getStringExtra("url")),
				new ShadowMediaPlayer.MediaInfo(120000, 0));
		MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		MediaPlayer media = MediaPlayerActivity.getPlayer(player);
		assertTrue(media.isPlaying());
		assertEquals(View.GONE, player.findViewById(R.id.home_media_loading).getVisibility());
		assertEquals("film", ((TextView) player.findViewById(R.id.home_media_title)).getText().toString());
		TextView time = (TextView) player.findViewById(R.id.home_media_time);
		TestShop.until(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return time.getText().toString().endsWith(" / 2:00");
		});
		SeekBar bar = (SeekBar) player.findViewById(R.id.home_media_seek);
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 500, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Math.abs(media.getCurrentPosition() - 60000) < 1000);
		ImageView play = (ImageView) player.findViewById(R.id.home_media_play);
		play.performClick();
		assertTrue(!media.isPlaying());
		assertEquals(R.drawable.home_play, shadowOf(play.getDrawable()).getCreatedFromResId());
		play.performClick();
		assertTrue(media.isPlaying());
		player.findViewById(R.id.home_media_close).performClick();
		assertTrue(player.isFinishing());
	}

	@Test
	public void imageGridCellsOpenTheViewerAtTheirImage() throws Exception {
		ActionItem item = new ActionItem();
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class,
				new Intent().putExtra("ActionItem", item)).setup().get();
		ArrayList<ListItem> images = new ArrayList<ListItem>();
		for (int i = 0; i < 9; i++)
			images.add(new ListItem(new JsonNode(new JSONObject().put("SourceID", "s" + i).put("ImageUrl", "/img/s" + i + ".png"))));
		LayoutImageView grid = new LayoutImageView(screen);
		grid.setImageResource(screen, images);
		ImageView first = (ImageView) ((ViewGroup) grid.getChildAt(0)).getChildAt(0);
		TestShop.until(() -> first.getDrawable() != null);
		first.performClick();
		Intent open = shadowOf(screen).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("s0", open.getStringExtra("SourceID"));
		((ViewGroup) grid.getChildAt(2)).getChildAt(2).performClick();
		assertEquals("s8", shadowOf(screen).getNextStartedActivity().getStringExtra("SourceID"));
	}
}
