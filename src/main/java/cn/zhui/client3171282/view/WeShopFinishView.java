/*
 * Asks the user to confirm the order operation titled by the action, then sends it on a new thread
 * and posts the outcome back through the handler. On success it reports status 4 to its result
 * listener and closes the activity. On a server failure or an exception it shows a message and
 * stays open.
 */
package cn.zhui.client3171282.view;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.ActionLauncher;
import unnamed.AppConfig;
import unnamed.ConfirmListener;
import unnamed.FinishConfirmCallback;
import unnamed.FinishResultCallback;
import unnamed.HttpClient;
import unnamed.ResultListener;
import unnamed.ServerConfig;

/**
 * Asks to confirm an order operation (its action names it), sends it, and closes when it is done.
 */
public class WeShopFinishView extends LinearLayout {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private ConfirmListener confirmListener = new FinishConfirmCallback(this);
	private ResultListener resultListener = new FinishResultCallback(this);

	public WeShopFinishView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.after_finish, this);
		((TextView) findViewById(R.id.after_finish_question)).setText(activity.action.title);
		findViewById(R.id.after_finish_confirm).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Runs on the UI thread before the request thread starts.
				confirmListener.onConfirm();
				new Thread(new Runnable() {
					public void run() {
						send();
					}
				}).start();
			}
		});
	}

	private void send() {
		try {
			// The URL is the server base, then "/weshop/order/WsOrderOperate.", the page
			// extension, "?", the action's parameters and the common parameters, in that order;
			// only the StatusInfo object of the reply is read.
			final AppConfig status = new AppConfig(HttpClient.request(activity, ServerConfig.getServerUrl(activity, "")
					+ "/weshop/order/WsOrderOperate." + ServerConfig.pageExtension + "?" + activity.action.actionParam
					+ ServerConfig.getCommonParams(activity), 0, false, false).getObject("StatusInfo"));
			handler.post(new Runnable() {
				public void run() {
					if (!status.success) {
						// The status object is passed along with its message.
						ActionLauncher.showMessage(activity, status.message, status);
						return;
					}
					// Reported before finish, so the listener gets the change while the activity
					// is still open.
					resultListener.onStatusChanged(4);
					activity.finish();
				}
			});
		} catch (final Exception e) {
			// Any failure, network or parsing, ends here and shows the exception's message on the
			// UI thread.
			handler.post(new Runnable() {
				public void run() {
					ActionLauncher.showMessage(activity, e.getMessage(), null);
				}
			});
		}
	}

	public static Activity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
