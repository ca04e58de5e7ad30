/*
 * Loads one source image into a WebView, with a progress feature in the title bar, an overlay of
 * controls and a list of two built-in actions. The page's click and touch listeners and the
 * controls' touch listener each get this activity and can use its public Controller. The
 * Controller shows the overlay and hides it 5 seconds after the last call to toggle or
 * keepVisible.
 */
package cn.zhui.client3171282;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CloseClickListener2;
import unnamed.ErrorWebViewClient;
import unnamed.ImageListAdapter;
import unnamed.ImageViewerClickListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ProgressChromeClient;
import unnamed.ServerConfig;

/**
 * Shows the image of the intent's "SourceID"; a tap shows or hides its controls (Home, Save
 * image, close).
 */
public class ImageViewerActivity extends Activity {
	public Controller controller;
	private String imageSource;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.home_image_viewer);
		imageSource = sourceImageUrl(this, getIntent().getStringExtra("SourceID"));
		WebView page = (WebView) findViewById(R.id.home_viewer_page);
		page.setWebViewClient(new ErrorWebViewClient(this));
		page.setWebChromeClient(new ProgressChromeClient(this));
		page.setOnClickListener(new ImageViewerClickListener(this));
		page.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		View controls = findViewById(R.id.home_viewer_controls);
		controls.setOnTouchListener(new ImageViewerTouchListener(this));
		controller = new Controller(controls);
		ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
		// Two actions that carry only a type, 100 and 105, fill the list through ImageListAdapter.
		for (int type : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.actionType = type;
			actions.add(item);
		}
		((ListView) findViewById(R.id.home_viewer_actions)).setAdapter(new ImageListAdapter(this, this, actions));
		findViewById(R.id.home_viewer_close).setOnClickListener(new CloseClickListener2(this));
		page.loadUrl(imageSource);
	}

	/** The address of the image with this source id on the shop server. */
	public static String sourceImageUrl(Context context, String sourceId) {
		return ServerConfig.getServerUrl(context, "") + "/img/source-" + sourceId + ".png";
	}

	public static String getImageSource(ImageViewerActivity activity) {
		return activity.imageSource;
	}

	/** Shows and hides the viewer's controls; shown, they hide after 5 s without a touch. */
	public final class Controller implements Runnable {
		private final View controls;
		private final Handler handler = new Handler();

		Controller(View controls) {
			this.controls = controls;
		}

		/**
		 * Flips between visible and gone, and restarts the timer even when hiding; the later hide
		 * then leaves the view gone.
		 */
		public void toggle() {
			controls.setVisibility(controls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			keepVisible();
		}

		public void keepVisible() {
			// Removing first leaves only one pending hide, so each call restarts the full 5 s.
			handler.removeCallbacks(this);
			handler.postDelayed(this, 5000);
		}

		public void run() {
			controls.setVisibility(View.GONE);
		}
	}
}
