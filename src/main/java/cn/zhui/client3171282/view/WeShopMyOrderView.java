/*
 * Lists the user's orders page by page. The constructor builds an inline adapter over the orders
 * list, sends row taps to WeShopOrderHelper and next-page loads to the scroll listener, then
 * starts the first load on a worker thread. load requests page number page with 20 rows and posts
 * the result to the UI handler. There the orders are appended and more is set when a full page
 * came back. The scroll listener clears more before starting the next load, so each full page
 * allows only one further request.
 */
package cn.zhui.client3171282.view;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.ActionLauncher;
import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.ItemListResultListener;
import unnamed.JsonNode;
import unnamed.MainNavClickListener;
import unnamed.OrderInfo;
import unnamed.ServerConfig;
import unnamed.WeShopOrderHelper;

import java.util.ArrayList;

/**
 * The user's orders, page by page from the server.
 */
public class WeShopMyOrderView extends LinearLayout {
	private BaseActivity activity;
	private ArrayList<OrderInfo> orders = new ArrayList<OrderInfo>();
	/**
	 * Page numbers sent to the server start at 1.
	 */
	private int page = 1;
	/**
	 * Stays false until a full page of 20 arrives, so scrolling starts no load before the first
	 * response.
	 */
	private boolean more;
	private Handler handler = new Handler();
	private BaseAdapter adapter;
	private Runnable loader = new Runnable() {
		public void run() {
			load();
		}
	};

	public WeShopMyOrderView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.after_my_orders, this);
		findViewById(R.id.home_button).setOnClickListener(new MainNavClickListener(this));
		final WeShopOrderHelper helper = new WeShopOrderHelper(this);
		// The adapter reads the shared orders list directly; new rows appear only after
		// notifyDataSetChanged.
		adapter = new BaseAdapter() {
			public int getCount() {
				return orders.size();
			}

			public Object getItem(int position) {
				return orders.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// Each call inflates a new row and fills its title, state and amount from the
				// order at that position.
				View row = LayoutInflater.from(WeShopMyOrderView.this.activity).inflate(R.layout.after_order_row, null);
				((TextView) row.findViewById(R.id.after_order_title)).setText(orders.get(position).title);
				((TextView) row.findViewById(R.id.after_order_state)).setText(orders.get(position).state);
				((TextView) row.findViewById(R.id.after_order_amount)).setText(orders.get(position).amount);
				return row;
			}
		};
		ListView list = (ListView) findViewById(R.id.after_order_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				helper.showOrder(orders.get(position));
			}
		});
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Fires when the last row is visible: with total 20, first 12 and visible 8, 12 +
				// 8 >= 20 starts page 2. The total > 0 check keeps an empty list from triggering a
				// load.
				if (more && total > 0 && first + visible >= total) {
					// Cleared before the thread starts, so the repeated onScroll calls that follow
					// cannot start duplicate loads.
					more = false;
					page++;
					new Thread(loader).start();
				}
			}

			public void onScrollStateChanged(AbsListView view, int state) {
			}
		});
		activity.setActivityResultListener(new ItemListResultListener(this));
		new Thread(loader).start();
	}

	private void load() {
		try {
			final JsonNode node = HttpClient.request(activity, ServerConfig.getServerUrl(activity, "")
					+ "/weshop/order/WsOrderList." + ServerConfig.pageExtension + "?CurrentPage=" + page + "&PageSize=20"
					+ "&" + activity.action.actionParam + ServerConfig.getCommonParams(activity), 0, false, false);
			handler.post(new Runnable() {
				public void run() {
					AppConfig status = new AppConfig(node.getObject("StatusInfo"));
					// On a failed status the message is shown and more stays false, so no further
					// pages load.
					if (!status.success) {
						ActionLauncher.showMessage(activity, status.message, status);
						return;
					}
					// Only an exactly full page keeps paging on: 20 orders allow a next request,
					// while 7 stop it. A final page of exactly 20 leads to one more request that
					// returns 0 orders and stops there.
					more = node.getList("Orders").size() == 20;
					for (JsonNode order : node.getList("Orders"))
						orders.add(new OrderInfo(order));
					adapter.notifyDataSetChanged();
				}
			});
		} catch (final Exception e) {
			// After an exception more also stays false, so scrolling does not retry.
			handler.post(new Runnable() {
				public void run() {
					ActionLauncher.showMessage(activity, e.getMessage(), null);
				}
			});
		}
	}

	public void showOrder(OrderInfo order) {
		// Opening an order just launches the action carried by that order.
		ActionLauncher.launch(activity, order.action, null);
	}

	public static Activity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static ArrayList<OrderInfo> getOrders(WeShopMyOrderView view) {
		return view.orders;
	}

	public static void setPage(WeShopMyOrderView view, int page) {
		view.page = page;
	}

	public static Runnable getLoader(WeShopMyOrderView view) {
		return view.loader;
	}
}
