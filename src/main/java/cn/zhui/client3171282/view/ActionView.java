/*
 * Page that shows the current action item's title and starts a worker thread running ActionRunner
 * as soon as it is built. An indeterminate progress dialog covers the screen meanwhile. The result
 * is stored through setResponse and shown by refreshView. refreshView posts to the view's handler,
 * so the text, the action buttons and any message dialog are set on the thread that built the
 * view. Static accessors give the runner the activity, item, dialog and state it needs.
 */
package cn.zhui.client3171282.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3171282.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionResult;
import unnamed.ActionRunner;
import unnamed.AppConfig;
import unnamed.ItemTitleView;
import unnamed.ResultDialogHandler;

/**
 * An action page: runs the item's request and shows the server's answer.
 */
public class ActionView extends LinearLayout {
	/**
	 * Created without a looper argument, so it binds to the thread that constructs the view.
	 */
	public final Handler handler = new Handler();
	public final Activity activity;
	public final ActionItem actionItem;
	private final ProgressDialog progressDialog;
	private final Runnable loadRunnable = new ActionRunner(this);
	private final TextView contentText;
	private ActionResult response;
	private boolean loaded;

	public ActionView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		actionItem = activity.action;
		setOrientation(VERTICAL);
		ItemTitleView title = new ItemTitleView(activity, activity);
		title.titleView.setText(actionItem.title);
		addView(title);
		contentText = new TextView(activity);
		contentText.setId(cn.zhui.client3171282.R.id.content_text);
		addView(contentText);
		// Assigned before the worker thread starts, so the field is already set when that thread
		// begins.
		progressDialog = ProgressDialog.show(activity, null, activity.getString(cn.zhui.client3171282.R.string.loadingInfo), true);
		new Thread(loadRunnable).start();
	}

	public void showError(AppConfig status) {
		ActionLauncher.showMessage(activity, status.message, status);
	}

	public static Activity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionItem getAction(ActionView view) {
		return view.actionItem;
	}

	public static ProgressDialog getProgressDialog(ActionView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(ActionView view) {
		return view.loadRunnable;
	}

	public static void setResponse(ActionView view, ActionResult response) {
		view.response = response;
	}

	public static ActionResult getResponse(ActionView view) {
		return view.response;
	}

	public static void setLoaded(ActionView view, boolean loaded) {
		view.loaded = loaded;
	}

	/** Fills the page on the UI thread; a message of the answer shows in a dialog. */
	public static void refreshView(final ActionView view) {
		view.handler.post(new Runnable() {
			public void run() {
				view.contentText.setText(view.response.content);
				((BaseActivity) view.activity).showActions(view.response.status.actionItems);
				// setResponse must run before refreshView, because response is read when the post
				// runs. A non-empty status message opens ResultDialogHandler after the content is
				// filled; an empty one shows nothing more.
				if (!view.response.status.message.equals(""))
					new ResultDialogHandler(view, view.response).run();
			}
		});
	}
}
