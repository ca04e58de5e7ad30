/*
 * Confirms an order for a single item. The constructor inflates the layout, gives each button a
 * listener that receives this view, reads ItemID, SkuID and BuyCount from the action parameters
 * into OrderParams, then calls load. load shows a loading dialog and fetches the confirmation on a
 * worker thread. It then posts show, which fills in the item, the receiver, the options, the
 * coupon label and the total. The static accessors expose amounts, counts, IDs and views so the
 * listeners and dialogs can adjust the running total and redraw what changed.
 */
package cn.zhui.client3171282.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.component.MyRange;
import unnamed.AmountInfo;
import unnamed.AppConfig;
import unnamed.DeliveryOptionClickListener;
import unnamed.DialogCloseListener;
import unnamed.DialogDismissListener6;
import unnamed.HttpClient;
import unnamed.JsonNode;
import unnamed.LoadingDialog;
import unnamed.OrderData;
import unnamed.OrderParams;
import unnamed.OrderSubmitAdapter;
import unnamed.OrderSubmitResult;
import unnamed.OrderSubmitTextInfo;
import unnamed.QuantityDialogClickListener;
import unnamed.ReceiverAddress;
import unnamed.ReceiverAddressClickListener;
import unnamed.ReceiverInfoResultListener;
import unnamed.ServerConfig;
import unnamed.SubmitCalcClickListener;
import unnamed.SubmitOrderClickListener;
import unnamed.SubmitRefreshClickListener;
import unnamed.WeShopOrderRangeDialogClickListener;
import unnamed.WeShopOrderSubmitClickListener;

/**
 * Order submit (action 230): the item, its count and price, the receiver address, the coupon and
 * the total; submitting creates the order.
 */
public class WeShopOrderSubmitView extends LinearLayout {
	/**
	 * show appends to this list, and fillOptions draws from it.
	 */
	public List<OrderSubmitTextInfo> options = new ArrayList<OrderSubmitTextInfo>();
	private BaseActivity activity;
	private OrderData orderData;
	private OrderParams orderParams = new OrderParams();
	private OrderSubmitResult orderResult;
	/**
	 * Fee and extra amounts are parsed from server strings and stay 0 when the server gives none.
	 */
	private double feeAmount;
	private double extraAmount;
	private double totalAmount;
	/**
	 * The changed flag and pendingCount are only read and written through the accessors below.
	 */
	private boolean changed;
	private int pendingCount;
	/**
	 * receiverId and regionId are 0 until a receiver is loaded or set.
	 */
	private long receiverId;
	private int regionId;
	/**
	 * -1 until setCouponId is called.
	 */
	private int couponId = -1;
	private Dialog quantityDialog;
	private Dialog loadingDialog;
	private Handler handler = new Handler();
	private String buyComment = "";
	/**
	 * Starts as the server's Deliver text, and appendToDeliver concatenates onto it.
	 */
	private String deliver = "";
	private String currencySymbol = "";
	private TextView totalView;
	private TextView quantityText;
	private TextView couponText;
	private TextView nameText;
	private TextView mobileText;
	private TextView addressText;
	private View addressBlock;
	private View noAddressView;
	private LinearLayout optionRows;
	private EditText commentEdit;

	public WeShopOrderSubmitView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		LayoutInflater.from(activity).inflate(R.layout.ord_submit, this);
		totalView = (TextView) findViewById(R.id.ord_total);
		quantityText = (TextView) findViewById(R.id.ord_count);
		couponText = (TextView) findViewById(R.id.ord_coupon);
		nameText = (TextView) findViewById(R.id.ord_receiver_name);
		mobileText = (TextView) findViewById(R.id.ord_receiver_mobile);
		addressText = (TextView) findViewById(R.id.ord_receiver_address);
		addressBlock = findViewById(R.id.ord_receiver);
		noAddressView = findViewById(R.id.ord_no_receiver);
		optionRows = (LinearLayout) findViewById(R.id.ord_options);
		commentEdit = (EditText) findViewById(R.id.ord_comment);
		loadingDialog = LoadingDialog.create(activity);
		// Each listener receives this view and acts through the static accessors.
		quantityText.setOnClickListener(new SubmitCalcClickListener(this));
		findViewById(R.id.ord_count_change).setOnClickListener(new QuantityDialogClickListener(this));
		findViewById(R.id.ord_receiver_row).setOnClickListener(new ReceiverAddressClickListener(this));
		findViewById(R.id.ord_coupon_pick).setOnClickListener(new SubmitRefreshClickListener(this));
		findViewById(R.id.ord_submit).setOnClickListener(new SubmitOrderClickListener(this));
		findViewById(R.id.ord_submit_action).setOnClickListener(new WeShopOrderSubmitClickListener(this));
		activity.setActivityResultListener(new ReceiverInfoResultListener(this));
		// Each pair is split at its first "=" only, so a value may itself contain "=". Pairs
		// without "=" are skipped and keys ignore case. For example,
		// "ItemID=12&SkuID=3&BuyCount=2" gives item 12, SKU 3 and quantity 2. A non-numeric value
		// throws NumberFormatException from the constructor.
		for (String pair : activity.action.actionParam.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length < 2)
				continue;
			if (kv[0].equalsIgnoreCase("ItemID")) {
				// The item ID is kept both as the original text and as a parsed long.
				orderParams.itemIdText = kv[1];
				orderParams.itemId = Long.parseLong(kv[1]);
			} else if (kv[0].equalsIgnoreCase("SkuID")) {
				orderParams.skuId = Long.parseLong(kv[1]);
			} else if (kv[0].equalsIgnoreCase("BuyCount")) {
				orderParams.quantity = Integer.parseInt(kv[1]);
			}
		}
		// load comes last, once the parameters are parsed.
		load();
	}

	private void load() {
		// The dialog is shown on the calling thread before the worker starts.
		loadingDialog.show();
		new Thread(new Runnable() {
			public void run() {
				try {
					String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderConfirm."
							+ ServerConfig.pageExtension + "?" + activity.action.actionParam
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
				// Dismissed whether or not the request succeeded; the posted show may run after
				// this.
				loadingDialog.dismiss();
			}
		}).start();
	}

	private void show(JsonNode node) {
		// A failed status shows the message and leaves orderData null, so anything that later
		// needs it must wait for a successful load.
		AppConfig status = new AppConfig(node.getObject("StatusInfo"));
		if (!status.success) {
			showMessage(this, activity, status.message);
			return;
		}
		orderData = new OrderData(node);
		// The price is shown as the currency symbol followed by the amount string exactly as
		// received.
		orderParams.price = new AmountInfo(node.getString("Price"));
		orderParams.stock = node.getInt("Stock");
		currencySymbol = node.getString("Currency");
		deliver = node.getString("Deliver");
		((TextView) findViewById(R.id.ord_title)).setText(node.getString("Title"));
		((TextView) findViewById(R.id.ord_price)).setText(currencySymbol + orderParams.price.amount);
		((TextView) findViewById(R.id.ord_deliver)).setText(deliver);
		// The extra action button appears only when the server supplies a submit action.
		if (orderData.submitAction != null) {
			((TextView) findViewById(R.id.ord_submit_action)).setText(orderData.submitAction.title);
			findViewById(R.id.ord_submit_action).setVisibility(VISIBLE);
		}
		// Concatenating with "" turns the count into text, because TextView.setText(int) would
		// treat an int as a resource ID.
		quantityText.setText("" + orderParams.quantity);
		ReceiverAddress receiver = orderData.receiver;
		// Exactly one of the address block and the no-address placeholder is visible.
		addressBlock.setVisibility(receiver == null ? GONE : VISIBLE);
		noAddressView.setVisibility(receiver == null ? VISIBLE : GONE);
		if (receiver != null) {
			nameText.setText(receiver.receiverName);
			mobileText.setText(receiver.mobileNumber);
			addressText.setText(receiver.fullAddress);
			receiverId = receiver.id;
			// The region used later comes from the receiver's province ID.
			regionId = receiver.provinceId;
		}
		// Options are appended to the existing list, and fillOptions then redraws all of them.
		for (JsonNode option : node.getList("Options")) {
			OrderSubmitTextInfo info = new OrderSubmitTextInfo(this);
			info.label = option.getString("Label");
			info.text = option.getString("Text");
			options.add(info);
		}
		fillOptions(options, optionRows);
		// More than one coupon gives the "no coupon used" label; with one or none the "no offers"
		// label is shown.
		couponText.setText(orderData.coupons.size() > 1 ? R.string.ord_no_coupon_used : R.string.ord_no_offers);
		orderResult = new OrderSubmitResult(node);
		// A fee counts only when its count is positive and its amount is not empty, since
		// Double.parseDouble("") throws.
		if (orderResult.feeInfo.count > 0 && !orderResult.feeInfo.fee.amount.equals(""))
			feeAmount = Double.parseDouble(orderResult.feeInfo.fee.amount);
		// extraInfo may be null, which leaves extraAmount at 0.
		if (orderResult.extraInfo != null && !orderResult.extraInfo.fee.amount.equals(""))
			extraAmount = Double.parseDouble(orderResult.extraInfo.fee.amount);
		totalAmount = orderResult.total;
		// Shown with two decimals: a total of 12.5 reads as the currency symbol plus "12.50",
		// using the default locale's format.
		totalView.setText(currencySymbol + String.format("%.2f", totalAmount));
	}

	/** Fills the option rows. */
	public void fillOptions(List options, LinearLayout layout) {
		layout.removeAllViews();
		for (Object option : options) {
			TextView row = new TextView(getContext());
			row.setText(((OrderSubmitTextInfo) option).label + ": " + ((OrderSubmitTextInfo) option).text);
			layout.addView(row);
		}
	}

	/** The simple quantity dialog. */
	public static void showRangeDialog(WeShopOrderSubmitView v) {
		Dialog dialog = new Dialog(v.activity);
		dialog.setContentView(R.layout.ord_range);
		MyRange range = (MyRange) dialog.findViewById(R.id.ord_range);
		range.setCount(v.orderParams.quantity);
		range.setMax(v.orderParams.stock);
		dialog.findViewById(R.id.ord_range_ok).setOnClickListener(new WeShopOrderRangeDialogClickListener(v, dialog, range));
		dialog.show();
	}

	/** The coupon dialog. */
	public static void showCouponDialog(WeShopOrderSubmitView v) {
		Dialog dialog = new Dialog(v.activity);
		dialog.setContentView(R.layout.ord_coupons);
		ListView list = (ListView) dialog.findViewById(R.id.ord_coupon_list);
		list.setAdapter(new OrderSubmitAdapter(v, v.activity, v.orderData.coupons));
		list.setOnItemClickListener(new DeliveryOptionClickListener(v, dialog));
		dialog.findViewById(R.id.ord_coupons_close).setOnClickListener(new DialogCloseListener(v, dialog));
		dialog.show();
	}

	public static BaseActivity getHostActivity(WeShopOrderSubmitView v) {
		return v.activity;
	}

	public static void showMessage(WeShopOrderSubmitView v, BaseActivity activity, String message) {
		// Titled alert whose OK listener receives this view.
		new AlertDialog.Builder(activity).setTitle(R.string.alert_title).setMessage(message)
				.setPositiveButton(R.string.ok, new DialogDismissListener6(v)).show();
	}

	public static OrderData getOrderData(WeShopOrderSubmitView v) {
		return v.orderData;
	}

	public static OrderParams getOrderParams(WeShopOrderSubmitView v) {
		return v.orderParams;
	}

	public static void setOrderResult(WeShopOrderSubmitView v, OrderSubmitResult result) {
		v.orderResult = result;
	}

	public static void setFeeAmount(WeShopOrderSubmitView v, double amount) {
		v.feeAmount = amount;
	}

	public static double getFeeAmount(WeShopOrderSubmitView v) {
		return v.feeAmount;
	}

	public static void setExtraAmount(WeShopOrderSubmitView v, double amount) {
		v.extraAmount = amount;
	}

	public static double getExtraAmount(WeShopOrderSubmitView v) {
		return v.extraAmount;
	}

	public static void setTotalAmount(WeShopOrderSubmitView v, double total) {
		v.totalAmount = total;
	}

	public static double getTotalAmount(WeShopOrderSubmitView v) {
		return v.totalAmount;
	}

	/**
	 * These two change only the number: a total of 100 less 10 gives 90, and adding 5 gives 95.
	 * The caller must refresh totalView itself.
	 */
	public static void subtractFromTotal(WeShopOrderSubmitView v, double amount) {
		v.totalAmount -= amount;
	}

	public static void addToTotal(WeShopOrderSubmitView v, double amount) {
		v.totalAmount += amount;
	}

	public static String getCurrencySymbol(WeShopOrderSubmitView v) {
		return v.currencySymbol;
	}

	public static TextView getTotalView(WeShopOrderSubmitView v) {
		return v.totalView;
	}

	public static TextView getQuantityText(WeShopOrderSubmitView v) {
		return v.quantityText;
	}

	public static void setCountChanged(WeShopOrderSubmitView v, boolean changed) {
		v.changed = changed;
	}

	public static boolean isCountChanged(WeShopOrderSubmitView v) {
		return v.changed;
	}

	public static void setPendingCount(WeShopOrderSubmitView v, int count) {
		v.pendingCount = count;
	}

	public static int getPendingCount(WeShopOrderSubmitView v) {
		return v.pendingCount;
	}

	public static void setReceiverId(WeShopOrderSubmitView v, long receiverId) {
		v.receiverId = receiverId;
	}

	public static long getReceiverId(WeShopOrderSubmitView v) {
		return v.receiverId;
	}

	public static void setQuantityDialog(WeShopOrderSubmitView v, Dialog dialog) {
		v.quantityDialog = dialog;
	}

	public static Dialog getQuantityDialog(WeShopOrderSubmitView v) {
		return v.quantityDialog;
	}

	public static void setBuyComment(WeShopOrderSubmitView v, String comment) {
		v.buyComment = comment;
	}

	/**
	 * Each call concatenates onto the existing text, so appending the same parameters twice
	 * repeats them.
	 */
	public static void appendToDeliver(WeShopOrderSubmitView v, String deliverParams) {
		v.deliver += deliverParams;
	}

	public static void setRegionId(WeShopOrderSubmitView v, int regionId) {
		v.regionId = regionId;
	}

	public static int getRegionId(WeShopOrderSubmitView v) {
		return v.regionId;
	}

	public static void setCouponId(WeShopOrderSubmitView v, int couponId) {
		v.couponId = couponId;
	}

	public static int getCouponId(WeShopOrderSubmitView v) {
		return v.couponId;
	}

	public static Dialog getLoadingDialog(WeShopOrderSubmitView v) {
		return v.loadingDialog;
	}

	public static EditText getCommentEdit(WeShopOrderSubmitView v) {
		return v.commentEdit;
	}

	public static String getBuyComment(WeShopOrderSubmitView v) {
		return v.buyComment;
	}

	public static String getDeliver(WeShopOrderSubmitView v) {
		return v.deliver;
	}

	public static Handler getUiHandler(WeShopOrderSubmitView v) {
		return v.handler;
	}

	public static View getAddressBlock(WeShopOrderSubmitView v) {
		return v.addressBlock;
	}

	public static TextView getNameText(WeShopOrderSubmitView v) {
		return v.nameText;
	}

	public static TextView getMobileText(WeShopOrderSubmitView v) {
		return v.mobileText;
	}

	public static TextView getAddressText(WeShopOrderSubmitView v) {
		return v.addressText;
	}

	public static View getNoAddressView(WeShopOrderSubmitView v) {
		return v.noAddressView;
	}

	public static TextView getCouponText(WeShopOrderSubmitView v) {
		return v.couponText;
	}

	public static LinearLayout getOptionRows(WeShopOrderSubmitView v) {
		return v.optionRows;
	}
}
