/*
 * Shows one order: a list bound to WeShopOrderDetailAdapter and a bar of action buttons. The
 * constructor inflates the layout, registers an activity-result listener and runs
 * OrderDetailLoadTask on a worker thread; the task receives this page. onOrderDetailLoaded posts
 * show to the UI handler, and show builds the list and buttons from the stored orderDetail. Static
 * accessors let the task and listeners read and set that detail and reach the handler.
 */
package cn.zhui.client3171282.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.ActionItem;
import unnamed.OrderDetail;
import unnamed.OrderDetailActionListener;
import unnamed.OrderDetailCancelListener;
import unnamed.OrderDetailConfirmListener;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderDetailResultListener;
import unnamed.WeShopOrderDetailAdapter;

/**
 * One order: its products, its summary and the actions that its state allows.
 */
public class WeShopOrderDetailPage extends LinearLayout {
	private BaseActivity activity;
	private OrderDetail orderDetail;
	/**
	 * Bound to the thread that constructs the page, so show runs there.
	 */
	private Handler uiHandler = new Handler();
	private Runnable loadTask = new OrderDetailLoadTask(this);
	private ListView list;
	private LinearLayout actionBar;

	public WeShopOrderDetailPage(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.after_order_detail, this);
		list = (ListView) findViewById(R.id.after_detail_list);
		actionBar = (LinearLayout) findViewById(R.id.after_detail_actions);
		activity.setActivityResultListener(new OrderDetailResultListener(this));
		new Thread(loadTask).start();
	}

	/**
	 * May be called from any thread, because the actual drawing is posted to the UI handler.
	 */
	public void onOrderDetailLoaded() {
		uiHandler.post(new Runnable() {
			public void run() {
				show();
			}
		});
	}

	/**
	 * Requires orderDetail to be set first through setOrderDetail; a null detail fails at the
	 * first dereference.
	 */
	private void show() {
		list.setAdapter(new WeShopOrderDetailAdapter(this, activity, orderDetail));
		// Clearing first keeps repeated calls from doubling the buttons.
		actionBar.removeAllViews();
		for (int i = 0; i < orderDetail.actions.size(); i++) {
			ActionItem action = orderDetail.actions.get(i);
			Button button = new Button(activity);
			button.setText(action.title);
			// The button at index 1 always gets the confirm listener, whatever its type. The
			// others get the cancel listener if their type is 247, or the generic one otherwise.
			// For actions of types [247, 5, 9], button 0 cancels, button 1 confirms and button 2
			// is generic.
			if (i == 1)
				button.setOnClickListener(new OrderDetailConfirmListener(this));
			else if (action.actionType == 247)
				button.setOnClickListener(new OrderDetailCancelListener(this, action));
			else
				button.setOnClickListener(new OrderDetailActionListener(this, action));
			actionBar.addView(button);
		}
	}

	public static BaseActivity getHostActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static OrderDetail getOrderDetail(WeShopOrderDetailPage page) {
		return page.orderDetail;
	}

	public static void setOrderDetail(WeShopOrderDetailPage page, OrderDetail detail) {
		page.orderDetail = detail;
	}

	public static Handler getUiHandler(WeShopOrderDetailPage page) {
		return page.uiHandler;
	}

	public static Runnable getLoadTask(WeShopOrderDetailPage page) {
		return page.loadTask;
	}

	public static void showMessage(WeShopOrderDetailPage page, BaseActivity activity, String message) {
		// The OK listener receives this page.
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.ok, new OrderDetailDismissListener(page)).show();
	}
}
