/*
 * Shows an item's comments in a list and offers an input box for new comments and replies. The
 * list and its adapter share a single list of comments. Tapping a row turns the box into a reply:
 * it stores the row's comment and user ids and writes "@name:" into the box. The send button
 * submits on a new thread, and the filter button posts a refresh to the main thread. Paging,
 * filter and reply state live in the view and are read or written through public static accessors
 * that take the view as first argument, so tasks and the UI share it. The constructor posts the
 * first refresh.
 */
package cn.zhui.client3171282.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CommentItem;
import unnamed.CommentListLoader;
import unnamed.CommentListRefreshRunnable;
import unnamed.CommentListRefreshRunnable2;
import unnamed.CommentListResultListener;
import unnamed.CommentSubmitTask;
import unnamed.LoadingDialog;
import unnamed.WeShopCommentListAdapter;

/**
 * An item's comments, all or only the user's own, with a box to write one or to reply.
 */
public class WeShopCommentListView extends LinearLayout {
	private final BaseActivity activity;
	private final String baseUrl;
	/**
	 * Bound to the main looper, so anything posted here runs on the UI thread even when it is
	 * posted from a loader or submit thread.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * The same list instance is handed to the adapter; code that changes it must notify the
	 * adapter before the rows redraw.
	 */
	private final ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
	private final BaseAdapter adapter;
	private final Dialog progressDialog;
	/**
	 * A final holder object, so other code can change isLastPage without a setter on the view.
	 */
	private final PagingState pagingState = new PagingState();
	/**
	 * Starts true; refreshComments flips it before each load, so the first load made through that
	 * method uses false.
	 */
	private boolean selfOnly = true;
	private int currentPage;
	private int pageCount;
	/**
	 * Null until a row has been tapped.
	 */
	private String replyName;
	private long replyCommentId;
	private long replyUserId;

	public WeShopCommentListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		LayoutInflater.from(activity).inflate(R.layout.shop_comment_list, this);
		baseUrl = activity.action.url;
		progressDialog = LoadingDialog.create(activity);
		adapter = new WeShopCommentListAdapter(this, activity, comments);
		ListView list = (ListView) findViewById(R.id.shop_comments_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The click position is used directly as an index into comments.
				CommentItem item = comments.get(position);
				// A user named x gives "@x:", which is written into the box below and kept here
				// for getReplyName.
				replyName = "@" + item.userName + ":";
				replyCommentId = item.commentId;
				replyUserId = item.userId;
				// getCommentInput looks the box up by id on each call; both calls reach the same
				// EditText.
				getCommentInput(WeShopCommentListView.this).setText(replyName);
				getCommentInput(WeShopCommentListView.this).setBackgroundResource(R.drawable.shop_input_active);
			}
		});
		findViewById(R.id.shop_comments_filter).setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				uiHandler.post(new CommentListRefreshRunnable(WeShopCommentListView.this));
			}
		});
		findViewById(R.id.shop_comments_send).setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				// The submit task runs off the UI thread, so any view change it makes must go
				// through getUiHandler.
				new Thread(new CommentSubmitTask(WeShopCommentListView.this)).start();
			}
		});
		// Registers a result listener built on this view with the host activity.
		activity.setActivityResultListener(new CommentListResultListener(this));
		// Posted rather than run at once, so the first refresh starts after the constructor has
		// returned.
		uiHandler.post(new CommentListRefreshRunnable2(this));
	}

	/** Whether the list shows its last page. */
	public static final class PagingState {
		public boolean isLastPage;
	}

	/**
	 * These accessors read or write the view's private fields directly, with no checks or copies.
	 */
	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static ActionItem getAction(WeShopCommentListView view) {
		return view.activity.action;
	}

	public static String getBaseUrl(WeShopCommentListView view) {
		return view.baseUrl;
	}

	public static boolean isSelfOnly(WeShopCommentListView view) {
		return view.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly) {
		view.selfOnly = selfOnly;
	}

	public static int getCurrentPage(WeShopCommentListView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopCommentListView view, int page) {
		view.currentPage = page;
	}

	public static int getPageCount(WeShopCommentListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopCommentListView view, int count) {
		view.pageCount = count;
	}

	public static PagingState getPagingState(WeShopCommentListView view) {
		return view.pagingState;
	}

	public static ArrayList<CommentItem> getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static BaseAdapter getAdapter(WeShopCommentListView view) {
		return view.adapter;
	}

	public static Handler getUiHandler(WeShopCommentListView view) {
		return view.uiHandler;
	}

	public static Dialog getProgressDialog(WeShopCommentListView view) {
		return view.progressDialog;
	}

	/**
	 * Looked up by id on each call rather than cached.
	 */
	public static ImageView getFilterArrow(WeShopCommentListView view) {
		return (ImageView) view.findViewById(R.id.shop_comments_arrow);
	}

	public static EditText getCommentInput(WeShopCommentListView view) {
		return (EditText) view.findViewById(R.id.shop_comments_input);
	}

	public static InputMethodManager getInputManager(WeShopCommentListView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static String getReplyName(WeShopCommentListView view) {
		return view.replyName;
	}

	public static long getReplyCommentId(WeShopCommentListView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView view, long id) {
		view.replyCommentId = id;
	}

	public static long getReplyUserId(WeShopCommentListView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView view, long id) {
		view.replyUserId = id;
	}

	/**
	 * The view argument is not used; only the activity and message reach ActionLauncher.
	 */
	public static void showMessage(WeShopCommentListView view, BaseActivity activity, String message) {
		ActionLauncher.showMessage(activity, message, null);
	}

	public static void loadCommentList(WeShopCommentListView view) {
		// The dialog is shown before the thread starts, so it is on screen before any result can
		// come back; because it touches a dialog, call this on the UI thread.
		view.progressDialog.show();
		new Thread(new CommentListLoader(view)).start();
	}

	/** Reloads with the filter that shows now. */
	public static void refreshComments(WeShopCommentListView view) {
		// Flipping first makes each call alternate between all comments and only the user's own,
		// from the value now stored: true becomes false on the first call.
		view.selfOnly = !view.selfOnly;
		loadCommentList(view);
	}
}
