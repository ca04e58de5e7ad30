/*
 * Screen listing nearby shops, with a category picker in a popup, a search box and a paged list.
 * setData takes the first loaded page and the category list, builds the popup, and posts
 * AroundShopsLoadedRunnable to show the shops. Later pages come from the loader Runnable. The
 * scroll, search, item-click and popup listeners all work on this view's state through static
 * getters and setters: the page counters, keyword, category, loading flag, the growing shops list
 * and the latest result.
 */
package cn.zhui.client3171282.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.ActionItem;
import unnamed.AroundCategoryAdapter;
import unnamed.AroundCategoryItemClickListener;
import unnamed.AroundScrollListener;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopItemClickListener;
import unnamed.AroundShopsLoadedRunnable;
import unnamed.AroundShopsLoader;
import unnamed.CommentAdapterData;
import unnamed.DialogDismissListener2;
import unnamed.SearchBoxClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;
import unnamed.ShopCategory;
import unnamed.ShopInfo;
import unnamed.ShopListResult;

import java.util.ArrayList;

/**
 * The around-shops list: shops near the user, 10 a page, narrowed by category or keyword.
 */
public class WeShopAroundView extends LinearLayout {
	/**
	 * Static, so the most recent setData call on any instance owns it; it exists only after the
	 * first setData.
	 */
	private static PopupWindow categoryPopup;
	public InputMethodManager inputMethodManager;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem action;
	/**
	 * Replaced as a whole by the result's list in setData, not merged.
	 */
	private ArrayList<ShopCategory> categories = new ArrayList<ShopCategory>();
	/**
	 * The current category, which stays null until setData receives a non-empty districts list.
	 */
	private ShopCategory category;
	private String keyword = "";
	/**
	 * Counting starts at 1 for the first page, and pageCount also starts at 1, so a single page is
	 * assumed until it is set.
	 */
	private int page = 1;
	private int pageCount = 1;
	/**
	 * -1 means no scroll position has been recorded; setPage(1) puts it back to -1.
	 */
	private int lastFirstVisible = -1;
	private boolean loading;
	private boolean refreshing;
	/**
	 * Grows across pages: setData appends the first page, and nothing in this class clears it.
	 */
	private final ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();
	private ShopListResult shopsResult;
	private AroundShopAdapter shopAdapter;
	private final Runnable loader = new AroundShopsLoader(this);
	/**
	 * The scroll listener is wrapped in CommentAdapterData before it is attached to the list.
	 */
	private final CommentAdapterData scrollListener = new CommentAdapterData(new AroundScrollListener(this));
	private final TextView categoryText;
	private final EditText searchInput;
	private final View searchIcon;
	private final ListView shopList;

	public WeShopAroundView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.around_shops, this);
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		categoryText = (TextView) findViewById(R.id.around_category);
		searchInput = (EditText) findViewById(R.id.around_search);
		searchIcon = findViewById(R.id.around_search_icon);
		shopList = (ListView) findViewById(R.id.around_list);
		searchInput.setOnClickListener(new SearchBoxClickListener(this));
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		shopList.setOnScrollListener(scrollListener);
		shopList.setOnItemClickListener(new AroundShopItemClickListener(this));
		categoryText.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Needs categoryPopup, which setData creates.
				categoryPopup.showAsDropDown(categoryText);
			}
		});
	}

	/**
	 * Shows the first page that the loader task brought, and the categories that came with it.
	 */
	public void setData(BaseActivity activity, ArrayList districts, ActionItem action, ShopListResult result) {
		this.activity = activity;
		this.action = action;
		categories = result.categories;
		// The first district becomes the selected category and its name is shown, so elements must
		// be ShopCategory. With an empty list the category stays as it was.
		if (!districts.isEmpty()) {
			category = (ShopCategory) districts.get(0);
			categoryText.setText(category.name);
		}
		ListView categoryList = new ListView(activity);
		categoryList.setAdapter(new AroundCategoryAdapter(this, activity, categories));
		categoryList.setOnItemClickListener(new AroundCategoryItemClickListener(this));
		// Focusable popup sized to its list. Being static, it replaces any popup made by an
		// earlier view.
		categoryPopup = new PopupWindow(categoryList, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		shopsResult = result;
		shops.addAll(result.shops);
		// Goes through the static helper, so the display step is posted to the main looper even
		// when this already runs there.
		onShopsLoaded(this);
	}

	public static void onShopsLoaded(WeShopAroundView v) {
		// Posting puts the refresh on the main thread, so a background loader can call this safely
		// from off it.
		v.handler.post(new AroundShopsLoadedRunnable(v));
	}

	public static void showMessage(WeShopAroundView v, BaseActivity activity, String message) {
		// The OK button's listener gets this view, and the dialog uses the given activity as its
		// context.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new DialogDismissListener2(v)).show();
	}

	public static PopupWindow getCategoryPopup() {
		return categoryPopup;
	}

	public static BaseActivity getActivity(WeShopAroundView v) {
		return v.activity;
	}

	public static ActionItem getAction(WeShopAroundView v) {
		return v.action;
	}

	public static ArrayList<ShopCategory> getCategories(WeShopAroundView v) {
		return v.categories;
	}

	public static ShopCategory getCategory(WeShopAroundView v) {
		return v.category;
	}

	public static void setCategory(WeShopAroundView v, ShopCategory category) {
		v.category = category;
	}

	public static TextView getCategoryText(WeShopAroundView v) {
		return v.categoryText;
	}

	public static String getKeyword(WeShopAroundView v) {
		return v.keyword;
	}

	public static void setKeyword(WeShopAroundView v, String keyword) {
		v.keyword = keyword;
	}

	public static int getLastFirstVisible(WeShopAroundView v) {
		return v.lastFirstVisible;
	}

	public static void setLastFirstVisible(WeShopAroundView v, int first) {
		v.lastFirstVisible = first;
	}

	public static Runnable getLoader(WeShopAroundView v) {
		return v.loader;
	}

	public static int getPage(WeShopAroundView v) {
		return v.page;
	}

	public static void setPage(WeShopAroundView v, int page) {
		v.page = page;
		// Going back to the first page also forgets the last scroll position: setPage(v, 1) sets
		// lastFirstVisible to -1, while setPage(v, 3) leaves it unchanged.
		if (page == 1)
			v.lastFirstVisible = -1;
	}

	public static int getPageCount(WeShopAroundView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopAroundView v, int pageCount) {
		v.pageCount = pageCount;
	}

	public static void nextPage(WeShopAroundView v) {
		// Moves forward by one and does not check pageCount.
		v.page++;
	}

	public static CommentAdapterData getScrollListener(WeShopAroundView v) {
		return v.scrollListener;
	}

	public static View getSearchIcon(WeShopAroundView v) {
		return v.searchIcon;
	}

	public static EditText getSearchInput(WeShopAroundView v) {
		return v.searchInput;
	}

	public static AroundShopAdapter getShopAdapter(WeShopAroundView v) {
		return v.shopAdapter;
	}

	public static void setShopAdapter(WeShopAroundView v, AroundShopAdapter adapter) {
		v.shopAdapter = adapter;
	}

	public static ListView getShopList(WeShopAroundView v) {
		return v.shopList;
	}

	public static ArrayList<ShopInfo> getShops(WeShopAroundView v) {
		return v.shops;
	}

	public static ShopListResult getShopsResult(WeShopAroundView v) {
		return v.shopsResult;
	}

	public static void setShopsResult(WeShopAroundView v, ShopListResult result) {
		v.shopsResult = result;
	}

	public static boolean isLoading(WeShopAroundView v) {
		return v.loading;
	}

	public static void setLoading(WeShopAroundView v, boolean loading) {
		v.loading = loading;
	}

	public static void setRefreshing(WeShopAroundView v, boolean refreshing) {
		v.refreshing = refreshing;
	}
}
