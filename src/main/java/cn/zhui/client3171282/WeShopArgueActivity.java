/*
 * Reads the ActionItem from the intent, parses its actionParam into an OrderInfo and shows the
 * dispute form. The submit and close listeners reach the order, the message box and the progress
 * dialog through the static getters.
 */
package cn.zhui.client3171282;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import unnamed.ActionItem;
import unnamed.ArgueSubmitListener;
import unnamed.CloseClickListener3;
import unnamed.OrderInfo;

/**
 * Sends the shop a dispute about an order.
 */
public class WeShopArgueActivity extends Activity {
	private ProgressDialog progressDialog;
	private OrderInfo orderInfo;
	private EditText messageInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra must be present, because its actionParam and title are read straight away.
		ActionItem action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		orderInfo = new OrderInfo(action.actionParam);
		setTitle(action.title);
		setContentView(R.layout.after_argue);
		messageInput = (EditText) findViewById(R.id.after_argue_message);
		// Prepared with the sending message but not shown here; the submit path can get it through
		// getProgressDialog.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.after_sending));
		findViewById(R.id.after_argue_submit).setOnClickListener(new ArgueSubmitListener(this));
		findViewById(R.id.after_argue_close).setOnClickListener(new CloseClickListener3(this));
	}

	public static ProgressDialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}

	public static OrderInfo getOrderInfo(WeShopArgueActivity activity) {
		return activity.orderInfo;
	}

	public static EditText getMessageInput(WeShopArgueActivity activity) {
		return activity.messageInput;
	}
}
