/*
 * Reads an ActionItem from the intent, builds one PaylistItem per entry of its data and shows them
 * through a PaylistAdapter. Pay results come back through PayResultHandler, or through
 * onActivityResult when the plugin answers. Static accessors expose the handler, the stored
 * response and the progress dialog.
 */
package cn.zhui.client3171282;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayDialogDismissListener;
import unnamed.PayResponse;
import unnamed.PayResultHandler;
import unnamed.PaylistAdapter;
import unnamed.PaylistItem;

/**
 * The generic pay list: pays for what its action names, with the pay type that the user picks
 * (the action's data lists them as "type:name,...").
 */
public class PaylistActivity extends Activity {
	public ActionItem actionItem;
	public ArrayList payItems = new ArrayList();
	private PayResponse payResponse;
	private Dialog progressDialog;
	/**
	 * Created during construction on the main thread, so results posted to it from worker threads
	 * are handled on the UI thread.
	 */
	private final Handler handler = new PayResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra must be present, because its title and data are read straight away.
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		setTitle(actionItem.title);
		setContentView(R.layout.pay_list);
		// "1:Cash,3:Card" gives items ("Cash", 1) and ("Card", 3). The name is everything after
		// the first colon. Each entry needs a colon with an integer before it, or parsing throws
		// and onCreate fails.
		for (String type : actionItem.data.split(",")) {
			int colon = type.indexOf(':');
			payItems.add(new PaylistItem(this, type.substring(colon + 1), Integer.parseInt(type.substring(0, colon))));
		}
		((ListView) findViewById(R.id.pay_list)).setAdapter(new PaylistAdapter(this, this));
	}

	/** The UnionPay plugin's answer. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the presence of data is checked; neither requestCode nor resultCode is examined.
		if (data != null)
			new AlertDialog.Builder(this).setTitle(R.string.app_alert)
					.setMessage(getString(R.string.pay_unionpay_result, data.getStringExtra("pay_result")))
					.setPositiveButton(R.string.okay_msg, new PayDialogDismissListener(this)).show();
	}

	public void hideProgress() {
		// Does nothing when setProgressDialog has not been called.
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	public static PayResponse getPayResponse(PaylistActivity a) {
		return a.payResponse;
	}

	public static void setPayResponse(PaylistActivity a, PayResponse response) {
		a.payResponse = response;
	}

	public static Handler getHandler(PaylistActivity a) {
		return a.handler;
	}

	public static void setProgressDialog(PaylistActivity a, Dialog dialog) {
		a.progressDialog = dialog;
	}
}
