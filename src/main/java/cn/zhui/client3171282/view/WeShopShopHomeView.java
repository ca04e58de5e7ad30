/*
 * Drives a shop's searchable item list, with paging done by a worker task that reads and writes
 * this view's state through static accessors. The constructor reads the category id and tag from
 * the activity's action parameters, wires the search box, the list and the bar, and sets a scroll
 * listener that asks for the next page when the last row shows. search bumps page, clears the
 * lists on page 1, shows the progress dialog and starts SearchItemsLoader on a new thread.
 * refreshHome resets page to 0 so the next search starts over.
 */
package cn.zhui.client3171282.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Timer;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DialogDismisser;
import unnamed.EditorActionHandler;
import unnamed.LayoutParamsSetter;
import unnamed.LoadingDialog;
import unnamed.OnTouchEventCallback;
import unnamed.SearchBoxTouchListener;
import unnamed.SearchBoxTouchListenerAlt;
import unnamed.SearchItemsLoader;
import unnamed.SearchResponse;
import unnamed.SearchResultAdapter;
import unnamed.SoftInputToggler;
import unnamed.TouchEventResetHandler;

/**
 * A shop's home: a search box that widens when tapped, and the items that match; a tap opens one.
 */
public class WeShopShopHomeView extends LinearLayout {
	private final BaseActivity activity;
	/**
	 * Bound to the main looper so worker threads can post UI changes through it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Dialog progressDialog;
	private final SuggestionPopup suggestionPopup = new SuggestionPopup();
	private final OnTouchEventCallback touchCallback = new TouchEventResetHandler(this);
	/**
	 * Cleared when a search starts at page 1; filled elsewhere through getItems.
	 */
	private final ArrayList items = new ArrayList();
	/**
	 * Replaced with a new list, not cleared, when page 1 starts, so a list handed out earlier
	 * keeps its rows.
	 */
	private ArrayList shopItems = new ArrayList();
	private SearchResultAdapter adapter;
	/**
	 * When not empty it overrides the keywords passed to search.
	 */
	private String keyword = "";
	/**
	 * The keywords of the last search, reused by the scroll listener and refreshHome.
	 */
	private String lastKeywords = "";
	private boolean searchFocused;
	private boolean searching;
	private boolean firstPage;
	private long categoryId;
	private String tag = "";
	/**
	 * The last page requested; 0 means the next search starts a new list.
	 */
	private int page;
	private int totalPage;
	private int totalCount;

	public WeShopShopHomeView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		LayoutInflater.from(activity).inflate(R.layout.shop_home, this);
		progressDialog = LoadingDialog.create(activity);
		suggestionPopup.view = findViewById(R.id.shop_home_suggestion);
		final EditText box = getSearchEditText(this);
		box.setOnEditorActionListener(new EditorActionHandler(this));
		box.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				// The box must sit in a RelativeLayout for this cast to hold.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) box.getLayoutParams();
				params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
				// The widened params are applied through a posted task, so the change happens on
				// the main thread after this click returns.
				handler.post(new LayoutParamsSetter(WeShopShopHomeView.this, params));
				box.setFocusableInTouchMode(true);
				box.requestFocus();
				searchFocused = true;
				suggestionPopup.view.setVisibility(VISIBLE);
				// Runs 200 ms later on the Timer's own thread, after focus has been requested.
				new Timer().schedule(new SoftInputToggler(WeShopShopHomeView.this), 200);
			}
		});
		getListView(this).setOnTouchListener(new SearchBoxTouchListener(this));
		getListView(this).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SearchResponse.Item item = (SearchResponse.Item) parent.getAdapter().getItem(position);
				ActionItem action = new ActionItem();
				// Action type 502 with "ItemID=" plus the item id as its parameter, e.g.
				// "ItemID=42".
				action.actionType = 502;
				action.title = item.title;
				action.actionParam = "ItemID=" + item.itemId;
				ActionLauncher.launch(WeShopShopHomeView.this.activity, action, null);
			}
		});
		getListView(this).setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Loads more only when the list has rows, its last row is visible, noMoreData is
				// false and no dialog is showing; the dialog check keeps repeated scroll calls
				// from starting the same page twice. For example first 15, visible 5 and total 20
				// reach the end.
				if (total > 0 && first + visible >= total && !getListView(WeShopShopHomeView.this).noMoreData
						&& !progressDialog.isShowing())
					search(categoryId, lastKeywords, tag);
			}

			public void onScrollStateChanged(AbsListView view, int state) {
			}
		});
		findViewById(R.id.shop_home_bar).setOnTouchListener(new SearchBoxTouchListenerAlt(this));
		// Parses "key=value" pairs joined by "&", e.g. "cid=12&tag=new" gives categoryId 12 and
		// tag "new"; other keys are ignored. Splitting at the first "=" keeps any further "=" in
		// the value, and a non-numeric cid makes Long.parseLong throw.
		for (String pair : activity.action.actionParam.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv[0].equals("cid"))
				categoryId = Long.parseLong(kv[1]);
			else if (kv[0].equals("tag"))
				tag = kv[1];
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Each touch inside the layout reaches the callback first; returning false lets it carry
		// on to the child views.
		touchCallback.onTouchEvent(event);
		return false;
	}

	/** Starts loading the next page of a search; page 1 starts a new list. */
	public void search(long categoryId, String keywords, String tag) {
		// A keyword set through setKeyword wins over the argument for every later page as well.
		if (!keyword.equals(""))
			keywords = keyword;
		lastKeywords = keywords;
		// Incremented before the load starts, so the loader sees the page to fetch; after
		// refreshHome the first call gives 1.
		page++;
		if (page == 1) {
			items.clear();
			// A new list rather than clear(), so buildShopList starts empty for the new search.
			shopItems = new ArrayList();
			firstPage = true;
		}
		// Shown here and checked by the scroll listener; until something dismisses it, no further
		// page is requested by scrolling.
		progressDialog.show();
		new Thread(new SearchItemsLoader(this, categoryId, tag, keywords)).start();
	}

	/** The hint under the widened search box. */
	public static final class SuggestionPopup {
		/**
		 * Set by the outer view's constructor from the layout.
		 */
		View view;

		public void hide() {
			view.setVisibility(GONE);
		}
	}

	/** The result list; noMoreData is set on the last page. */
	public static class ResultList extends ListView {
		/**
		 * Set by code outside this class; while true, scrolling to the end starts no new load.
		 */
		public boolean noMoreData;

		public ResultList(Context context, AttributeSet attrs) {
			super(context, attrs);
		}
	}

	public static BaseActivity getActivity(WeShopShopHomeView view) {
		return view.activity;
	}

	public static EditText getSearchEditText(WeShopShopHomeView view) {
		return (EditText) view.findViewById(R.id.shop_home_search);
	}

	public static SuggestionPopup getSuggestionPopup(WeShopShopHomeView view) {
		return view.suggestionPopup;
	}

	public static void setSearchFocused(WeShopShopHomeView view, boolean focused) {
		view.searchFocused = focused;
	}

	public static void setKeyword(WeShopShopHomeView view, String keyword) {
		view.keyword = keyword;
	}

	public static void setPage(WeShopShopHomeView view, int page) {
		view.page = page;
	}

	public static int getCurrentPage(WeShopShopHomeView view) {
		return view.page;
	}

	public static void setSearching(WeShopShopHomeView view, boolean searching) {
		view.searching = searching;
	}

	/**
	 * Returns the searching flag set through setSearching.
	 */
	public static boolean isRefreshing(WeShopShopHomeView view) {
		return view.searching;
	}

	public static long getCategoryId(WeShopShopHomeView view) {
		return view.categoryId;
	}

	public static String getTag(WeShopShopHomeView view) {
		return view.tag;
	}

	/**
	 * Returns the host activity's action itself, the same one whose parameters gave categoryId and
	 * tag.
	 */
	public static ActionItem getSearchParams(WeShopShopHomeView view) {
		return view.activity.action;
	}

	public static Handler getHandler(WeShopShopHomeView view) {
		return view.handler;
	}

	public static Dialog getProgressDialog(WeShopShopHomeView view) {
		return view.progressDialog;
	}

	public static void showError(WeShopShopHomeView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new DialogDismisser(view))
				.show();
	}

	public static void setTotalPage(WeShopShopHomeView view, int count) {
		view.totalPage = count;
	}

	public static int getLastPage(WeShopShopHomeView view) {
		return view.totalPage;
	}

	public static void setTotalCount(WeShopShopHomeView view, int count) {
		view.totalCount = count;
	}

	public static boolean isFirstPage(WeShopShopHomeView view) {
		return view.firstPage;
	}

	public static void setFirstPage(WeShopShopHomeView view, boolean first) {
		view.firstPage = first;
	}

	public static ArrayList getItems(WeShopShopHomeView view) {
		return view.items;
	}

	/** The rows shown so far followed by the given ones. */
	public static ArrayList buildShopList(WeShopShopHomeView view, ArrayList list) {
		// Copies the current rows before appending, so shopItems is unchanged until setShopList
		// takes the result; e.g. 20 shown rows and 10 new ones give 30.
		ArrayList rows = new ArrayList(view.shopItems);
		rows.addAll(list);
		return rows;
	}

	public static void setShopList(WeShopShopHomeView view, ArrayList list) {
		view.shopItems = list;
	}

	public static ArrayList getShopItems(WeShopShopHomeView view) {
		return view.shopItems;
	}

	public static SearchResultAdapter getAdapter(WeShopShopHomeView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopShopHomeView view, SearchResultAdapter adapter) {
		view.adapter = adapter;
	}

	public static ResultList getListView(WeShopShopHomeView view) {
		// The layout's list must be a ResultList for this cast to hold.
		return (ResultList) view.findViewById(R.id.shop_home_list);
	}

	/** Runs the last search again from its first page. */
	public static void refreshHome(WeShopShopHomeView view) {
		// Zeroed so search increments it to 1 and clears the old results.
		view.page = 0;
		view.search(view.categoryId, view.lastKeywords, view.tag);
	}
}
