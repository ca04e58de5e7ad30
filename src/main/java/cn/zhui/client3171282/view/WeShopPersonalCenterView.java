/*
 * Shows the personal center from a home-page result and reloads it when a screen started from it
 * returns. initData fills the counter, the check-in status and the list adapter, and registers a
 * result listener on the host activity. That listener posts a reload only while needsRefresh is
 * set, which other code sets through setNeedsRefresh. refresh fetches the first page on a worker
 * thread and feeds a successful result back through initData on the UI handler, so the view is
 * rebuilt from the new data.
 */
package cn.zhui.client3171282.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.HomePageResult;
import unnamed.PersonalCenterAdapter;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterLoadTask;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalCenterUserState;

/**
 * The user's personal center: a header, rows of actions and the check-in counter. It loads again
 * when a row's screen returns.
 */
public class WeShopPersonalCenterView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem action;
	private PersonalCenterUserState userState;
	private boolean needsRefresh;
	/**
	 * Bound to the looper of the thread that builds the view; updates from worker threads are
	 * posted through it.
	 */
	private final Handler handler = new Handler();
	private final View loadingView;
	private final TextView countView;
	private final TextView statusView;
	private final ListView list;

	public WeShopPersonalCenterView(Context context) {
		super(context);
		inflate(context, R.layout.acct_personal_center, this);
		loadingView = findViewById(R.id.acct_pc_loading);
		countView = (TextView) findViewById(R.id.acct_pc_count);
		statusView = (TextView) findViewById(R.id.acct_pc_status);
		list = (ListView) findViewById(R.id.acct_pc_list);
		statusView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// A tap starts loading only while the user has not yet checked in; once completed
				// is true the tap does nothing.
				if (!userState.completed)
					new Thread(new PersonalCenterLoadTask(WeShopPersonalCenterView.this)).start();
			}
		});
	}

	public void initData(BaseActivity activity, ActionItem action, HomePageResult result) {
		this.activity = activity;
		this.action = action;
		userState = result.userState;
		// The label and the count are joined with one space, e.g. the label then " 7" for a count
		// of 7.
		countView.setText(getResources().getString(R.string.acct_checkin_count) + " " + userState.count);
		statusView.setText(userState.completed ? R.string.acct_checked_in : R.string.acct_check_in);
		list.setAdapter(new PersonalCenterAdapter(this, activity, result));
		// Runs on every result the host activity reports, but queues a reload only while the flag
		// set through setNeedsRefresh is true.
		activity.setActivityResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				if (needsRefresh)
					handler.post(new PersonalCenterRefreshTask(WeShopPersonalCenterView.this));
			}
		});
		// Posted rather than run here, so it runs after the work already queued on the UI thread.
		handler.post(new PersonalCenterHideTask(this));
	}

	public static View getLoadingView(WeShopPersonalCenterView view) {
		return view.loadingView;
	}

	public static void setNeedsRefresh(WeShopPersonalCenterView view, boolean needsRefresh) {
		view.needsRefresh = needsRefresh;
	}

	public static void refresh(final WeShopPersonalCenterView view) {
		// Cleared before loading, so a later returning screen does not queue a second reload for
		// the same request.
		view.needsRefresh = false;
		view.loadingView.setVisibility(VISIBLE);
		new Thread(new Runnable() {
			public void run() {
				try {
					// Asks for page 1 with 20 rows; this blocking call stays off the UI thread.
					final HomePageResult result = ApiClient.loadHomePage(view.activity, view.action.actionParam, 1, 20);
					// On a failed status or an exception nothing is posted, so initData is not
					// called and the view keeps its old data.
					if (result.status.success) {
						view.handler.post(new Runnable() {
							public void run() {
								// initData touches views, so it is posted to run on the UI
								// handler's thread.
								view.initData(view.activity, view.action, result);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	public static BaseActivity getHostActivity(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static PersonalCenterUserState getUserState(WeShopPersonalCenterView view) {
		return view.userState;
	}

	public static Handler getUiHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	public static TextView getCountView(WeShopPersonalCenterView view) {
		return view.countView;
	}

	public static TextView getStatusView(WeShopPersonalCenterView view) {
		return view.statusView;
	}
}
