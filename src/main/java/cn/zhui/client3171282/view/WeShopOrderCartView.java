/*
 * A ListView for confirming a cart order of several items. The constructor fetches the
 * confirmation on a worker thread and posts it to show. show fills the option and coupon maps
 * keyed by each shop group's ID, then installs an OrderCartAdapter over the cart items. The maps
 * are public and the adapter receives this view, so rows can look up their group's data.
 * showCouponDialog lets the user mark one coupon of a group as selected and then redraws the list.
 */
package cn.zhui.client3171282.view;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.CartItem;
import unnamed.CouponItem;
import unnamed.HttpClient;
import unnamed.JsonNode;
import unnamed.OrderCartAdapter;
import unnamed.OrderCartItemInfo;
import unnamed.OrderCartSimpleAdapter;
import unnamed.ServerConfig;

/**
 * A cart order of several items (action 231): item rows, spec rows with each shop group's
 * options and coupon choice.
 */
public class WeShopOrderCartView extends ListView {
	/**
	 * Keyed by the group's ID; a repeated ID replaces the earlier group's entry.
	 */
	public Map<Integer, ArrayList<OrderCartItemInfo>> optionMap = new HashMap<Integer, ArrayList<OrderCartItemInfo>>();
	public Map<Integer, ArrayList<CouponItem>> couponMap = new HashMap<Integer, ArrayList<CouponItem>>();
	private BaseActivity activity;
	private Handler handler = new Handler();
	private String currencySymbol = "";
	/**
	 * -1 until setSelectedCouponId is called; show never changes it.
	 */
	private int selectedCouponId = -1;
	private OrderCartAdapter adapter;

	public WeShopOrderCartView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		new Thread(new Runnable() {
			public void run() {
				try {
					String url = ServerConfig.getServerUrl(activity, "")
							+ "/weshop/order/WsCartOrderConfirm." + ServerConfig.pageExtension + "?"
							+ activity.action.actionParam
							+ ServerConfig.getCommonParams(activity);
					final JsonNode node = HttpClient.request(activity, url, 0, true, false);
					handler.post(new Runnable() {
						public void run() {
							show(node);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	private void show(JsonNode node) {
		// Runs on the UI thread through the handler.
		currencySymbol = node.getString("Currency");
		for (JsonNode group : node.getList("Groups")) {
			ArrayList<OrderCartItemInfo> options = new ArrayList<OrderCartItemInfo>();
			for (JsonNode option : group.getList("Options")) {
				// Each option is built with this view and filled from the group's Name, Title and
				// Type.
				OrderCartItemInfo info = new OrderCartItemInfo(this);
				info.name = option.getString("Name");
				info.title = option.getString("Title");
				info.type = option.getInt("Type");
				options.add(info);
			}
			optionMap.put(group.getInt("ID"), options);
			couponMap.put(group.getInt("ID"), CouponItem.listOf(group, "Coupons"));
		}
		ArrayList<CartItem> items = new ArrayList<CartItem>();
		for (JsonNode item : node.getList("Items"))
			items.add(new CartItem(item));
		// The adapter is created only after both maps are filled, so its first draw can already
		// find every group's entries.
		adapter = new OrderCartAdapter(this, items, activity);
		setAdapter(adapter);
	}

	/** Fills a group's option rows. */
	public void fillOptions(List options, LinearLayout layout) {
		layout.removeAllViews();
		for (Object option : options) {
			TextView row = new TextView(getContext());
			row.setText(((OrderCartItemInfo) option).name + ": " + ((OrderCartItemInfo) option).title);
			layout.addView(row);
		}
	}

	public static String getCurrencySymbol(WeShopOrderCartView v) {
		return v.currencySymbol;
	}

	public static void setSelectedCouponId(WeShopOrderCartView v, int couponId) {
		v.selectedCouponId = couponId;
	}

	/** The coupon dialog of one shop group: the chosen coupon becomes the group's selected one. */
	public static void showCouponDialog(final WeShopOrderCartView v, int groupId, List options, final ArrayList coupons) {
		final Dialog dialog = new Dialog(v.activity);
		dialog.setContentView(R.layout.ord_coupons);
		ListView list = (ListView) dialog.findViewById(R.id.ord_coupon_list);
		list.setAdapter(new OrderCartSimpleAdapter(v, v.activity, coupons));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				for (int i = 0; i < coupons.size(); i++)
					((CouponItem) coupons.get(i)).selected = i == position;
				dialog.dismiss();
				v.adapter.notifyDataSetChanged();
			}
		});
		dialog.findViewById(R.id.ord_coupons_close).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
