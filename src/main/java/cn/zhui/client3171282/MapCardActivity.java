/*
 * Shows a map card with a MapCardView as its content, while static getters and setters give other
 * classes access to the card and its views. initMap fetches the card for the ActionItem's
 * actionParam on a worker thread. It hands the result back on the main thread, where MapCardTask
 * runs on success and a message is shown otherwise.
 */
package cn.zhui.client3171282;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.MapCard;
import unnamed.MapCardTask;
import unnamed.MapCardView;

/**
 * A place on the map: its map image, title, address, distance and phone, with a call button.
 */
public class MapCardActivity extends Activity {
	public final MapLoader mapLoader = new MapLoader();
	public int zoomLevel = 15;
	/**
	 * Bound to the main looper explicitly, so posts from the worker thread run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MapCard card;
	private ImageView cardImageView;
	private TextView titleView;
	private TextView addressView;
	private TextView distanceView;
	private TextView phoneView;
	private View callButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new MapCardView(this, this));
	}

	public void setTitleText(String title, View extra) {
		setTitle(title);
	}

	/** Loads the card of the place that the action names, then shows it. */
	public static void initMap(final MapCardActivity a) {
		final ActionItem action = (ActionItem) a.getIntent().getSerializableExtra("ActionItem");
		// The intent is read on the calling thread, and each call to initMap starts a new thread
		// for the network request.
		new Thread(new Runnable() {
			public void run() {
				try {
					// A thrown exception is printed and leaves card as it was, and a null card is
					// reported as a load failure.
					a.card = ApiClient.getMapCard(a, action.actionParam);
				} catch (Exception e) {
					e.printStackTrace();
				}
				a.handler.post(new Runnable() {
					public void run() {
						// Three outcomes: a successful card runs MapCardTask, a missing card shows
						// the load_failed string, and a card with a failed status shows the
						// server's message.
						if (a.card != null && a.card.status.success)
							new MapCardTask(a).run();
						else
							ActionLauncher.showMessage(a, a.card == null ? a.getString(R.string.load_failed) : a.card.status.message, null);
					}
				});
			}
		}).start();
	}

	/** Puts a place's map image into an image view. */
	public static final class MapLoader {
		public void load(MapCardActivity a, String url, ImageView view, int zoom, double latitude, double longitude,
				Object marker, int type) {
			new ImageLoader(a).loadImage(a, url, view, 0, 0, "", type);
		}
	}

	public static MapCard getCard(MapCardActivity a) {
		return a.card;
	}

	/**
	 * Both coordinate getters need a loaded card, since card is null until initMap's request
	 * succeeds.
	 */
	public static double getLatitude(MapCardActivity a) {
		return a.card.latitude;
	}

	public static double getLongitude(MapCardActivity a) {
		return a.card.longitude;
	}

	public static ImageView getCardImageView(MapCardActivity a) {
		return a.cardImageView;
	}

	public static void setCardImageView(MapCardActivity a, ImageView view) {
		a.cardImageView = view;
	}

	public static TextView getTitleView(MapCardActivity a) {
		return a.titleView;
	}

	public static void setTitleView(MapCardActivity a, TextView view) {
		a.titleView = view;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static void setAddressView(MapCardActivity a, TextView view) {
		a.addressView = view;
	}

	public static TextView getDistanceView(MapCardActivity a) {
		return a.distanceView;
	}

	public static void setDistanceView(MapCardActivity a, TextView view) {
		a.distanceView = view;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.phoneView;
	}

	public static void setPhoneView(MapCardActivity a, TextView view) {
		a.phoneView = view;
	}

	public static View getCallButton(MapCardActivity a) {
		return a.callButton;
	}

	/**
	 * Takes a RelativeLayout but stores it as a plain View, which is the type getCallButton
	 * returns.
	 */
	public static void setCallButton(MapCardActivity a, RelativeLayout view) {
		a.callButton = view;
	}
}
