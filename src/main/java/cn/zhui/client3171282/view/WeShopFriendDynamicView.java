/*
 * Shows a paged feed in a list; setData seeds it with the first result and attaches scroll and
 * touch listeners. Reaching the last row starts a loader thread for the next page. A downward pull
 * of more than a quarter of the list height, with the top row showing, starts a reload of the
 * first page. One loading flag keeps the two from overlapping: it is set when either starts and
 * cleared only in updateEmptyState. Page counters, items and the last-page flag reach the loader
 * threads through static accessors.
 */
package cn.zhui.client3171282.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicFirstPageLoader;
import unnamed.FriendDynamicList;
import unnamed.FriendDynamicMoreLoader;
import unnamed.FriendDynamicRefresher;

/**
 * The friends' feed: pull down at the top to reload it, scroll to the end for the next page.
 */
public class WeShopFriendDynamicView extends LinearLayout {
	private BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * A raw list shared with the adapter; setData and addItems only append to it.
	 */
	private final ArrayList items = new ArrayList();
	/**
	 * A final holder, so loaders can change the last-page flag without a setter.
	 */
	private final LoadMoreState loadMoreState = new LoadMoreState();
	private FriendDynamicAdapter adapter;
	private int currentPage;
	private int totalPage;
	private boolean loading;
	private float touchY;

	public WeShopFriendDynamicView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.shop_feed, this);
	}

	/**
	 * A second call would append the items again and replace the adapter and both listeners.
	 */
	public void setData(BaseActivity activity, FriendDynamicList list) {
		this.activity = activity;
		currentPage = list.paging.currentPage;
		totalPage = list.paging.totalPage;
		// True means the last page is already loaded and no further page is fetched: page 3 of 3
		// gives true, page 1 of 3 gives false.
		loadMoreState.enabled = currentPage == totalPage;
		items.addAll(list.items);
		adapter = new FriendDynamicAdapter(this, activity, items);
		ListView listView = (ListView) findViewById(R.id.shop_feed_list);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Fires once the last row is on screen: first 5 plus 5 visible against 10 rows
				// meets 10 >= 10. total > 0 keeps an empty list from loading.
				if (total > 0 && first + visible >= total && !loadMoreState.enabled && !loading) {
					loading = true;
					// Incremented before the thread starts, so getCurrentPage already gives the
					// next page when the loader runs.
					currentPage++;
					new Thread(new FriendDynamicMoreLoader(WeShopFriendDynamicView.this)).start();
				}
			}

			public void onScrollStateChanged(AbsListView view, int state) {
			}
		});
		listView.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				// The down position is kept to measure the pull when the finger lifts.
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					touchY = event.getY();
				else if (event.getAction() == MotionEvent.ACTION_UP && !loading
						&& ((ListView) view).getFirstVisiblePosition() == 0 && event.getY() - touchY > view.getHeight() / 4) {
					loading = true;
					new Thread(new FriendDynamicFirstPageLoader(WeShopFriendDynamicView.this)).start();
				}
				// Returning false leaves the touch to the list, so it still scrolls.
				return false;
			}
		});
		// Posted, so it runs on the main thread after setData returns.
		handler.post(new FriendDynamicRefresher(this));
	}

	/** Set when the last page has been loaded. */
	public static final class LoadMoreState {
		public boolean enabled;
	}

	/**
	 * Returns the stored activity, which is null before setData.
	 */
	public static Context getContext(WeShopFriendDynamicView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopFriendDynamicView view) {
		return view.handler;
	}

	public static int getCurrentPage(WeShopFriendDynamicView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopFriendDynamicView view, int page) {
		view.currentPage = page;
	}

	public static int getTotalPage(WeShopFriendDynamicView view) {
		return view.totalPage;
	}

	public static void setTotalPage(WeShopFriendDynamicView view, int page) {
		view.totalPage = page;
	}

	public static LoadMoreState getLoadMoreState(WeShopFriendDynamicView view) {
		return view.loadMoreState;
	}

	public static ArrayList getItems(WeShopFriendDynamicView view) {
		return view.items;
	}

	public static void addItems(WeShopFriendDynamicView view, ArrayList items) {
		view.items.addAll(items);
	}

	public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView view) {
		return view.adapter;
	}

	/** Shows the empty text when the feed has nothing, and ends a load. */
	public static void updateEmptyState(WeShopFriendDynamicView view) {
		// Clearing the flag is what lets the next scroll or pull start another load.
		view.loading = false;
		view.findViewById(R.id.shop_feed_empty).setVisibility(view.items.isEmpty() ? VISIBLE : GONE);
	}
}
