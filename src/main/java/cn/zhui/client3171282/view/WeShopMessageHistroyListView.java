/*
 * Shows the private messages with one user as a list, fetched in pages of 20, with each older page
 * inserted at the top. loadTask does the request on a worker thread, then posts parsing and list
 * updates to a main-looper Handler and clears the loading flag. The constructor sets that flag
 * before starting the first load. Static accessors expose the paging state, the flag, the task and
 * the send parameters to the send and scroll listeners, which receive this view.
 */
package cn.zhui.client3171282.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.ActionLauncher;
import unnamed.HttpClient;
import unnamed.JsonNode;
import unnamed.LoadMoreScrollListener;
import unnamed.MessageAdapter;
import unnamed.MessageHistoryHost;
import unnamed.MessageItem;
import unnamed.NoOpClickListener;
import unnamed.ServerConfig;

/**
 * The private messages with one user, newest at the bottom; older pages load at the top.
 */
public class WeShopMessageHistroyListView extends LinearLayout {
	public MessageAdapter adapter;
	private final BaseActivity activity;
	/**
	 * Tied explicitly to the main looper, so posted work reaches the UI thread whichever thread
	 * built the view.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final SendParams sendParams = new SendParams();
	private final ArrayList<MessageItem> messages = new ArrayList<MessageItem>();
	private final DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Stays empty until the first non-empty page arrives, then holds the time of the message shown
	 * at the bottom.
	 */
	private String lastTime = "";
	/**
	 * Zero means nothing has loaded yet; requests ask for currentPage + 1, and the server's
	 * PageInfo value then replaces it.
	 */
	private int currentPage;
	private int totalPages;
	/**
	 * Set to true before a load starts and cleared after it succeeds or fails, so a check can tell
	 * when a request is already running.
	 */
	private boolean loading;

	private final Runnable loadTask = new Runnable() {
		public void run() {
			try {
				// Requests the next page: after the first load sets currentPage to 1, the next
				// request asks for CurrentPage=2 with PageSize=20.
				final JsonNode node = HttpClient.request(activity, ServerConfig.getServerUrl(activity, "")
						+ "/weshop/user/WsMsgList." + ServerConfig.pageExtension + "?" + sendParams.query
						+ "&CurrentPage=" + (currentPage + 1) + "&PageSize=20" + ServerConfig.getCommonParams(activity),
						0, true, false);
				handler.post(new Runnable() {
					public void run() {
						// The page's messages are collected in server order and later placed ahead
						// of all existing ones as a block.
						ArrayList<MessageItem> older = new ArrayList<MessageItem>();
						for (JsonNode message : node.getList("Messages"))
							older.add(new MessageItem(message));
						// Only on the very first non-empty page is lastTime taken from that page's
						// last element.
						if (messages.isEmpty() && !older.isEmpty())
							lastTime = older.get(older.size() - 1).time;
						// Inserting at index 0 keeps older pages above newer ones; for example, 20
						// existing messages plus 15 older ones leaves the older ones at indices 0
						// to 14.
						messages.addAll(0, older);
						currentPage = node.getObject("PageInfo").getInt("CurrentPage");
						totalPages = node.getObject("PageInfo").getInt("PageCount");
						// On the first load the adapter is created and the list jumps to the last
						// row, which is the newest message.
						if (adapter == null) {
							adapter = new MessageAdapter(WeShopMessageHistroyListView.this, activity, messages);
							getListView(WeShopMessageHistroyListView.this).setAdapter(adapter);
							getListView(WeShopMessageHistroyListView.this).setSelection(messages.size() - 1);
						} else {
							adapter.notifyDataSetChanged();
							// Selecting older.size() keeps the row that was on top in view: with
							// 15 inserted, the former row 0 is now row 15.
							getListView(WeShopMessageHistroyListView.this).setSelection(older.size());
						}
						loading = false;
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
				loading = false;
			}
		}
	};

	public WeShopMessageHistroyListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		LayoutInflater.from(activity).inflate(R.layout.shop_messages, this);
		// The action parameters identify the other user and are reused as the query for every
		// page.
		sendParams.query = activity.action.actionParam;
		findViewById(R.id.shop_messages_send).setOnClickListener(new MessageHistoryHost(this));
		findViewById(R.id.shop_messages_bar).setOnClickListener(new NoOpClickListener(this));
		getListView(this).setOnScrollListener(new LoadMoreScrollListener(this));
		// The flag is raised before the thread starts, so it already reads true while the first
		// page is in flight.
		markLoading(this);
		new Thread(loadTask).start();
	}

	/** The query naming the other user. */
	public static final class SendParams {
		/**
		 * Holds the query that every page request uses.
		 */
		public String query;
	}

	/** The box for a new message. */
	public static class MessageInput extends EditText {
		/**
		 * This two-argument constructor is the one Android calls when it inflates the view from a
		 * layout.
		 */
		public MessageInput(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public String getMessage() {
			return getText().toString();
		}

		public void setMessage(String message) {
			setText(message);
		}
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMessageHistroyListView view) {
		return view.handler;
	}

	public static ListView getListView(WeShopMessageHistroyListView view) {
		// Looked up by id on each call rather than cached.
		return (ListView) view.findViewById(R.id.shop_messages_list);
	}

	public static SendParams getSendParams(WeShopMessageHistroyListView view) {
		return view.sendParams;
	}

	public static MessageInput getMessageInput(WeShopMessageHistroyListView view) {
		return (MessageInput) view.findViewById(R.id.shop_messages_input);
	}

	/**
	 * This is the same list the adapter shows, so changes to it need a notifyDataSetChanged call
	 * to appear.
	 */
	public static ArrayList<MessageItem> getMessageList(WeShopMessageHistroyListView view) {
		return view.messages;
	}

	public static String getLastTime(WeShopMessageHistroyListView view) {
		return view.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView view, String time) {
		view.lastTime = time;
	}

	public static DateFormat getTimeFormat(WeShopMessageHistroyListView view) {
		return view.timeFormat;
	}

	public static void showError(WeShopMessageHistroyListView view, BaseActivity activity, String message) {
		ActionLauncher.showMessage(activity, message, null);
	}

	public static int getCurrentPage(WeShopMessageHistroyListView view) {
		return view.currentPage;
	}

	public static int getTotalPages(WeShopMessageHistroyListView view) {
		return view.totalPages;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	public static void markLoading(WeShopMessageHistroyListView view) {
		view.loading = true;
	}

	public static Runnable getLoadTask(WeShopMessageHistroyListView view) {
		return view.loadTask;
	}
}
