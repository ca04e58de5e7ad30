/*
 * Shows an order's shipments as a row of tappable text tabs above a list bound to LogisticAdapter.
 * The constructor inflates the layout and starts a worker thread that runs loadShipments. That
 * method makes the blocking request off the UI thread, then posts the result through the Handler
 * created with the view, where either the tabs are rebuilt or an alert shows the error. Static
 * accessors expose the private fields to the adapter, listeners and dialogs that receive this
 * view.
 */
package cn.zhui.client3171282.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.DialogDismissListener5;
import unnamed.HttpClient;
import unnamed.JsonNode;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.SelectItemClickListener;
import unnamed.ServerConfig;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * An order's shipments; the chosen one shows its logistics entries, newest first.
 */
public class WeShopLogisticView extends LinearLayout {
	private BaseActivity activity;
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private int year;
	private int month;
	private int day;
	private LogisticAdapter adapter;
	private TextView timeText;
	private Dialog loadingDialog;
	private LinearLayout itemContainer;
	/**
	 * Bound to the looper of the thread that constructs the view, so posted runnables run there;
	 * loadShipments relies on this to touch views after its background request.
	 */
	private Handler handler = new Handler();

	public WeShopLogisticView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.after_logistics, this);
		timeText = (TextView) findViewById(R.id.after_logistic_elapsed);
		itemContainer = (LinearLayout) findViewById(R.id.after_logistic_shipments);
		// The adapter starts from an empty list and is given this view, so it can reach the view's
		// state through the static accessors below.
		adapter = new LogisticAdapter(this, activity, new ArrayList());
		((ListView) findViewById(R.id.after_logistic_list)).setAdapter(adapter);
		loadingDialog = LoadingDialog.create(activity);
		// HttpClient.request blocks, and Android forbids network calls on the main thread, so the
		// load runs on a fresh thread.
		new Thread(new Runnable() {
			public void run() {
				loadShipments();
			}
		}).start();
	}

	private void loadShipments() {
		try {
			// The action's parameter string goes right after "?", and the common parameters are
			// appended directly after it.
			final JsonNode node = HttpClient.request(activity, ServerConfig.getServerUrl(activity, "")
					+ "/weshop/order/WsOrderShipments." + ServerConfig.pageExtension + "?" + activity.action.actionParam
					+ ServerConfig.getCommonParams(activity), 0, false, false);
			handler.post(new Runnable() {
				public void run() {
					// StatusInfo decides the branch: on success the "Shipments" array becomes the
					// tabs, otherwise the server's message is shown.
					AppConfig status = new AppConfig(node.getObject("StatusInfo"));
					if (status.success)
						refreshItems(ActionItem.listOf(node, "Shipments"), itemContainer);
					else
						showError(WeShopLogisticView.this, activity, status.message);
				}
			});
		} catch (final Exception e) {
			// Any failure, whether network or parsing, is reported on the UI thread with the
			// exception's message, which may be null.
			handler.post(new Runnable() {
				public void run() {
					showError(WeShopLogisticView.this, activity, e.getMessage());
				}
			});
		}
	}

	/**
	 * Rebuilds the tabs from scratch: the container is cleared, then one padded TextView is added
	 * per ActionItem. An empty list leaves the container empty, and any element that is not an
	 * ActionItem throws ClassCastException.
	 */
	public void refreshItems(List items, LinearLayout container) {
		container.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			ActionItem item = (ActionItem) items.get(i);
			TextView text = new TextView(activity);
			text.setText(item.title);
			// setPadding takes raw pixels, not density-independent units.
			text.setPadding(16, 16, 16, 16);
			// Only items whose selected flag is set get the highlighted background; all others
			// share the grey one.
			text.setBackgroundColor(item.selected ? 0xffff9900 : 0xffdddddd);
			// Each listener gets the whole list as well as its own item.
			text.setOnClickListener(new SelectItemClickListener(this, items, item));
			container.addView(text);
		}
	}

	/**
	 * Static accessors give outside classes that hold this view access to its private fields.
	 */
	public static DateFormat getDateFormat(WeShopLogisticView view) {
		return view.dateFormat;
	}

	public static int getYear(WeShopLogisticView view) {
		return view.year;
	}

	public static int getMonth(WeShopLogisticView view) {
		return view.month;
	}

	public static int getDay(WeShopLogisticView view) {
		return view.day;
	}

	public static void setYear(WeShopLogisticView view, int year) {
		view.year = year;
	}

	public static void setMonth(WeShopLogisticView view, int month) {
		view.month = month;
	}

	public static void setDay(WeShopLogisticView view, int day) {
		view.day = day;
	}

	public static Context getContext(WeShopLogisticView view) {
		return view.activity;
	}

	public static Activity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static LogisticAdapter getAdapter(WeShopLogisticView view) {
		return view.adapter;
	}

	public static TextView getTimeText(WeShopLogisticView view) {
		return view.timeText;
	}

	public static Dialog getLoadingDialog(WeShopLogisticView view) {
		return view.loadingDialog;
	}

	public static LinearLayout getItemContainer(WeShopLogisticView view) {
		return view.itemContainer;
	}

	public static Handler getUiHandler(WeShopLogisticView view) {
		return view.handler;
	}

	/**
	 * The OK button's listener receives this view.
	 */
	public static void showError(WeShopLogisticView view, Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(R.string.ok, new DialogDismissListener5(view)).show();
	}
}
