/*
 * Shows one post and its replies: a worker runnable loads the body for a WebView, and the comment
 * and repost lists each keep their own adapter and page counter. The constructor shows the
 * progress dialog and starts detailLoader at once; the tabs swap adapters and set loadType, and
 * tapping a load-more row bumps the active tab's page and starts replyLoader. Loader code reads
 * and updates counters, totals, results and the loading flag through the static accessors, and
 * hands HTML to showPage, which moves the WebView update onto the main thread. On failure
 * showStatus offers the server's actions and retry, and reload starts the body load again.
 */
package cn.zhui.client3171282.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppConfig;
import unnamed.ChoiceClickListener;
import unnamed.LoadMoreItem;
import unnamed.LoadingDialog;
import unnamed.PageResult;
import unnamed.ServerConfig;
import unnamed.WeiboDetailLoader;
import unnamed.WeiboDetailResult;
import unnamed.WeiboHtmlLoadRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * A Weibo post: its body as HTML, then its comments and reposts, a page at a time.
 */
public class WeiboDetailPageView extends ScrollView {
	private final BaseActivity activity;
	private final ActionItem requestItem;
	/**
	 * Bound to the main looper so loaders on worker threads can post view updates through it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Dialog progressDialog;
	private final Runnable detailLoader = new WeiboHtmlLoadRunnable(this);
	private final Runnable replyLoader = new WeiboDetailLoader(this);
	private final WebView webView;
	private final ListView listView;
	private final ReplyAdapter commentAdapter;
	private final ReplyAdapter repostAdapter;
	private boolean loading;
	private PageResult result;
	private WeiboDetailResult detailResult;
	/**
	 * 1 for comments and 2 for reposts; set by the tab listeners and read by the load-more tap.
	 */
	private int loadType = 1;
	private int commentPage;
	private int repostPage;
	private int commentTotal;
	private int repostTotal;

	public WeiboDetailPageView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		requestItem = activity.action;
		inflate(activity, R.layout.around_weibo, this);
		webView = (WebView) findViewById(R.id.around_weibo_body);
		listView = (ListView) findViewById(R.id.around_replies);
		commentAdapter = new ReplyAdapter(activity.getString(R.string.label_load_more));
		repostAdapter = new ReplyAdapter(activity.getString(R.string.label_load_more));
		listView.setAdapter(commentAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the load-more row starts a load; taps on reply rows do nothing.
				if (!(parent.getItemAtPosition(position) instanceof LoadMoreItem))
					return;
				// Any loadType other than 1 counts as reposts.
				if (loadType == 1)
					commentPage++;
				else
					repostPage++;
				progressDialog.show();
				// The same runnable is shared by every tap; each tap runs it on a new thread.
				new Thread(replyLoader).start();
			}
		});
		findViewById(R.id.around_comments).setOnClickListener(new TabClickListener(1, commentAdapter));
		findViewById(R.id.around_reposts).setOnClickListener(new TabClickListener(2, repostAdapter));
		// Created after the listeners above are set; they touch it only on later clicks, by which
		// time it exists.
		progressDialog = LoadingDialog.create(activity);
		progressDialog.show();
		new Thread(detailLoader).start();
	}

	private final class TabClickListener implements OnClickListener {
		private final int type;
		private final ReplyAdapter adapter;

		TabClickListener(int type, ReplyAdapter adapter) {
			this.type = type;
			this.adapter = adapter;
		}

		public void onClick(View v) {
			loadType = type;
			listView.setAdapter(adapter);
			// Inside a ScrollView the list is sized to all its rows, so it is measured again after
			// the adapter changes.
			setListViewHeightBasedOnChildren(listView);
		}
	}

	/** The rows of a reply list: comments or reposts, ending with a load-more row while pages remain. */
	public static final class ReplyAdapter extends BaseAdapter {
		/**
		 * Starts holding only the load-more row; loader code edits this list directly through the
		 * adapter accessors.
		 */
		public final List items = new ArrayList();

		ReplyAdapter(String loadMore) {
			items.add(new LoadMoreItem(loadMore));
		}

		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses convertView only when it is a TextView; each row shows its item's toString.
			TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
			text.setText(items.get(position).toString());
			return text;
		}
	}

	/**
	 * Sums every row's height plus one divider per row and sets that as the list height, e.g.
	 * three 40 px rows with a 1 px divider give 123 px. measure(0, 0) passes UNSPECIFIED for both
	 * sides, so each row takes its natural size.
	 */
	public void setListViewHeightBasedOnChildren(ListView list) {
		int height = 0;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View item = list.getAdapter().getView(i, null, list);
			item.measure(0, 0);
			height += item.getMeasuredHeight() + list.getDividerHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		params.height = height;
		list.setLayoutParams(params);
	}

	/** A failed page of replies: its message. */
	public void showDetail(Activity activity, AppConfig status) {
		// Passes the status message and the status itself to ActionLauncher.
		ActionLauncher.showMessage(activity, status.message, status);
	}

	/** A failed body: the server's actions to choose from, and retry unless hidden. */
	public void showStatus(Activity activity, AppConfig status) {
		// Clears the loading flag and the dialog first, so a retry chosen from the dialog can
		// start cleanly.
		loading = false;
		progressDialog.dismiss();
		ArrayList<CharSequence> items = new ArrayList<CharSequence>();
		// The choices are the server's actions in order, then retry last; e.g. two actions without
		// hideRetry give three choices with retry at index 2.
		for (ActionItem item : status.actionItems)
			items.add(item.title);
		if (!status.hideRetry)
			items.add(activity.getString(R.string.retry));
		CharSequence[] choices = items.toArray(new CharSequence[items.size()]);
		// The listener gets the same choices array, so it can map a tapped index back to an action
		// or to retry.
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(choices, new ChoiceClickListener(this, status, activity, choices)).show();
	}

	public static void showPage(final WeiboDetailPageView v, final BaseActivity activity, final String html) {
		v.handler.post(new Runnable() {
			public void run() {
				// The base URL is the server URL for an empty path plus "/", so relative links in
				// the HTML resolve against the server.
				v.webView.loadDataWithBaseURL(ServerConfig.getServerUrl(activity, "") + "/", html, "text/html", "utf-8", null);
			}
		});
	}

	public static void reload(WeiboDetailPageView v, BaseActivity activity) {
		// Shows the dialog and runs detailLoader on a new thread, as the constructor does.
		v.progressDialog.show();
		new Thread(v.detailLoader).start();
	}

	public static BaseActivity getActivity(WeiboDetailPageView v) {
		return v.activity;
	}

	public static ReplyAdapter getCommentAdapter(WeiboDetailPageView v) {
		return v.commentAdapter;
	}

	public static ReplyAdapter getRepostAdapter(WeiboDetailPageView v) {
		return v.repostAdapter;
	}

	public static int getCommentPage(WeiboDetailPageView v) {
		return v.commentPage;
	}

	public static int getRepostPage(WeiboDetailPageView v) {
		return v.repostPage;
	}

	public static void setCommentTotal(WeiboDetailPageView v, int total) {
		v.commentTotal = total;
	}

	public static void setRepostTotal(WeiboDetailPageView v, int total) {
		v.repostTotal = total;
	}

	public static int getWeiboId(WeiboDetailPageView v) {
		// Returns the request action's actionId.
		return v.requestItem.actionId;
	}

	public static Runnable getDetailLoader(WeiboDetailPageView v) {
		return v.detailLoader;
	}

	public static WeiboDetailResult getDetailResult(WeiboDetailPageView v) {
		return v.detailResult;
	}

	public static void setDetailResult(WeiboDetailPageView v, WeiboDetailResult result) {
		v.detailResult = result;
	}

	public static Handler getHandler(WeiboDetailPageView v) {
		return v.handler;
	}

	public static ListView getListView(WeiboDetailPageView v) {
		return v.listView;
	}

	public static int getLoadType(WeiboDetailPageView v) {
		return v.loadType;
	}

	public static Dialog getProgressDialog(WeiboDetailPageView v) {
		return v.progressDialog;
	}

	public static ActionItem getRequestItem(WeiboDetailPageView v) {
		return v.requestItem;
	}

	public static PageResult getResult(WeiboDetailPageView v) {
		return v.result;
	}

	public static void setResult(WeiboDetailPageView v, PageResult result) {
		v.result = result;
	}

	public static boolean isLoading(WeiboDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(WeiboDetailPageView v, boolean loading) {
		v.loading = loading;
	}
}
