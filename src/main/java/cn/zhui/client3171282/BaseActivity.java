/*
 * Hosts one content view chosen by the action's numeric type, shown below an optional row of tabs
 * for the other actions of the same group. onCreate reads the ActionItem extra and the optional
 * InnerItem extra, then builds the tab row and a horizontal progress bar that serves as the tab
 * marker. It then calls showContent, which asks createView for the view and swaps it in below the
 * tabs; selectTab changes the current action and repeats that swap. The options menu lists the
 * actions given to showActions and launches them by index, and activity results, pause and state
 * restore go to optional helpers that other code installs.
 */
package cn.zhui.client3171282;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client3171282.component.ImgTxtButton;
import cn.zhui.client3171282.component.ModulePageLayout;
import cn.zhui.client3171282.view.ActionView;
import cn.zhui.client3171282.view.CListMapView;
import cn.zhui.client3171282.view.CShakeView;
import cn.zhui.client3171282.view.ContentShowView;
import cn.zhui.client3171282.view.WeShopAroundDetailView;
import cn.zhui.client3171282.view.WeShopAroundView;
import cn.zhui.client3171282.view.WeShopCityListView;
import cn.zhui.client3171282.view.WeShopCommentListView;
import cn.zhui.client3171282.view.WeShopDetailPageView;
import cn.zhui.client3171282.view.WeShopEvaluationView;
import cn.zhui.client3171282.view.WeShopFinishView;
import cn.zhui.client3171282.view.WeShopFriendDynamicView;
import cn.zhui.client3171282.view.WeShopLoginView;
import cn.zhui.client3171282.view.WeShopLogisticView;
import cn.zhui.client3171282.view.WeShopMessageHistroyListView;
import cn.zhui.client3171282.view.WeShopMyOrderView;
import cn.zhui.client3171282.view.WeShopOrderCartView;
import cn.zhui.client3171282.view.WeShopOrderDetailPage;
import cn.zhui.client3171282.view.WeShopOrderSubmitView;
import cn.zhui.client3171282.view.WeShopPersonalCenterView;
import cn.zhui.client3171282.view.WeShopPicPickView;
import cn.zhui.client3171282.view.WeShopReceiverAddressAddView;
import cn.zhui.client3171282.view.WeShopReceiverAddressDetailView;
import cn.zhui.client3171282.view.WeShopShopHomeView;
import cn.zhui.client3171282.view.WeShopUserInfoView;
import cn.zhui.client3171282.view.WeiboDetailPageView;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityIndexClickListener;
import unnamed.ActivityResultListener;
import unnamed.BaseActivityTouchListener;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapStateHelper;
import unnamed.ContentShowMenuHelper;
import unnamed.FriendDynamicList;
import unnamed.HomePageResult;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ItemInfo;
import unnamed.PageResult;
import unnamed.ProgressTask;
import unnamed.ShopInfo;
import unnamed.ShopListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic screen: shows the view that its action's type names.
 */
public class BaseActivity extends Activity {
	/**
	 * The current action: createView switches on its actionType, and selectTab replaces it.
	 */
	public ActionItem action;
	/**
	 * Shared with the hosted views: one image loader, the screen width in pixels, and a
	 * placeholder bitmap decoded once in onCreate.
	 */
	public ImageLoader imageLoader;
	public int screenWidth;
	public Bitmap defaultImage;
	/**
	 * Only one listener is kept, and setActivityResultListener replaces any earlier one.
	 */
	private ActivityResultListener activityResultListener;
	/**
	 * Installed by other code; onPause and onRestoreInstanceState skip them while they are null.
	 */
	public CListMapPauseHelper mapPauseHelper;
	public CListMapStateHelper mapStateHelper;
	/**
	 * Starts empty, so the options menu has no items until showActions supplies a list. Menu item
	 * ids are indexes into this list.
	 */
	private List<ActionItem> actions = new ArrayList<ActionItem>();
	/**
	 * The view now shown below the tabs; showContent removes it before adding its replacement.
	 */
	private View contentView;
	private LinearLayout page;
	/**
	 * Set only when the intent carries an InnerItem. tabProgress exists only when that item also
	 * has showGroup set.
	 */
	private InnerItem innerItem;
	private ProgressBar tabProgress;
	/**
	 * The index of the shown tab. It starts at 0, which matches the initial progress of 100 that
	 * marks the first tab.
	 */
	private int tabIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		imageLoader = new ImageLoader(this);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.image_placeholder);
		// The ActionItem extra must be present, because both the title and the view come from it.
		setTitle(action.title);
		innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		page.setOnTouchListener(new BaseActivityTouchListener(this));
		if (innerItem != null && innerItem.showGroup) {
			LinearLayout tabs = new LinearLayout(this);
			// One tab per group item. Each has width 0 and weight 1, so all tabs share the row
			// equally, and its click listener carries the item's index.
			for (int i = 0; i < innerItem.group.items.size(); i++) {
				ImgTxtButton tab = new ImgTxtButton(this);
				tab.text.setText(innerItem.group.items.get(i).title);
				tab.setOnClickListener(new ActivityIndexClickListener(this, i));
				tabs.addView(tab, new LinearLayout.LayoutParams(0, -2, 1));
			}
			page.addView(tabs);
			// The bar's range is 100 units per tab, so with 4 tabs the max is 400 and a progress
			// of 100 fills the first quarter.
			tabProgress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
			tabProgress.setMax(innerItem.group.items.size() * 100);
			tabProgress.setProgress(100);
			page.addView(tabProgress);
		}
		// The tab row is already in the page, so the content lands below it.
		showContent();
		setContentView(page);
	}

	private void showContent() {
		// On the first call there is nothing to remove.
		if (contentView != null)
			page.removeView(contentView);
		contentView = createView();
		// Height 0 with weight 1 makes the content take all the space left below the tabs.
		page.addView(contentView, new LinearLayout.LayoutParams(-1, 0, 1));
	}

	/** Shows tab index of the action group; animate slides the tab marker there. */
	public void selectTab(int index, boolean animate) {
		// The signed distance in progress units: moving from tab 0 to tab 2 gives 200, and from
		// tab 2 to tab 1 gives -100. This needs the tab row, since innerItem and tabProgress are
		// used without checks.
		int distance = (index - tabIndex) * 100;
		tabIndex = index;
		action = innerItem.group.items.get(index);
		setTitle(action.title);
		// An animated move gives ProgressTask the total distance and a step of 25 signed like the
		// distance, e.g. {200, 25}. Otherwise the bar jumps straight to (index + 1) * 100, e.g.
		// 300 for index 2.
		if (animate && distance != 0)
			new ProgressTask(this).execute(new Integer[] { Math.abs(distance), distance < 0 ? -25 : 25 });
		else
			tabProgress.setProgress((index + 1) * 100);
		showContent();
		// Rebuilds the menu so that it matches the new content view.
		invalidateOptionsMenu();
	}

	/**
	 * Static hooks on the tab marker of a given activity; both need the tab row to exist.
	 */
	public static void setProgressVisible(BaseActivity activity, boolean visible) {
		activity.tabProgress.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Adds delta to the current progress, so a negative delta moves the marker back.
	 */
	public static void setProgress(BaseActivity activity, int delta) {
		activity.tabProgress.incrementProgressBy(delta);
	}

	public void dismissPopups() {
		closeOptionsMenu();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Only a ContentShowView adds its own entries, through ContentShowMenuHelper, each time
		// the menu is about to be shown.
		if (contentView instanceof ContentShowView)
			new ContentShowMenuHelper((ContentShowView) contentView).updateMenu(menu);
		return super.onPrepareOptionsMenu(menu);
	}

	public void setActivityResultListener(ActivityResultListener listener) {
		activityResultListener = listener;
	}

	/** Told of each touch on the search box and the views around it. */
	public void onUserTouch() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result reaches a view only if it has registered a listener; otherwise only the
		// default handling runs.
		if (activityResultListener != null)
			activityResultListener.onActivityResult(requestCode, resultCode, data);
	}
	/** The server's actions for this screen, offered in the options menu. */
	public void showActions(List<ActionItem> actions) {
		// Keeps the given list itself and invalidates the menu, so that onCreateOptionsMenu runs
		// again with the new entries.
		this.actions = actions;
		invalidateOptionsMenu();
	}

	/**
	 * Only the action list from the result's status is used.
	 */
	public void showResult(PageResult result) {
		showActions(result.status.actionItems);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Each item gets group 0, and its list index as both id and order, so the menu follows the
		// list order.
		for (int i = 0; i < actions.size(); i++)
			menu.add(0, i, i, actions.get(i).title);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Items in other groups do not come from the actions list, so they are left unhandled.
		if (item.getGroupId() != 0)
			return false;
		// The item id is the index into actions; the action is launched with null as the third
		// argument.
		ActionLauncher.launch(this, actions.get(item.getItemId()), null);
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mapPauseHelper != null)
			mapPauseHelper.pause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (mapStateHelper != null)
			mapStateHelper.restoreState(savedInstanceState);
	}

	private View createView() {
		// Maps the action's numeric type to a view. Types 243 and 200009, 211 and 213, and 232 and
		// 240 share a view, and any unlisted type shows only the action's title as text. The cases
		// that call a setter take their data from intent extras here.
		switch (action.actionType) {
		case 2:
			return new ActionView(this);
		case 3:
			return new ContentShowView(this);
		case 7:
			return new ModulePageLayout(this);
		case 200001:
			return new WeShopLoginView(this);
		case 241:
			return new WeShopUserInfoView(this);
		case 243:
		case 200009:
			WeShopPersonalCenterView center = new WeShopPersonalCenterView(this);
			center.initData(this, action, (HomePageResult) getIntent().getSerializableExtra("HomePage"));
			return center;
		case 501:
			return new WeShopShopHomeView(this);
		case 502:
			WeShopDetailPageView page = new WeShopDetailPageView(this);
			page.showItem(this, action, (ItemInfo) getIntent().getSerializableExtra("WeShopItemInfo"));
			return page;
		case 503:
			return new WeShopCommentListView(this);
		case 504:
			WeShopFriendDynamicView feed = new WeShopFriendDynamicView(this);
			feed.setData(this, (FriendDynamicList) getIntent().getSerializableExtra("FriendDynamicList"));
			return feed;
		case 505:
			return new WeShopMessageHistroyListView(this);
		case 230:
			return new WeShopOrderSubmitView(this);
		case 231:
			return new WeShopOrderCartView(this);
		case 200003:
			TextView result = new TextView(this);
			// The buyok extra defaults to false, so a missing extra shows the unpaid text.
			result.setText(getIntent().getBooleanExtra("buyok", false) ? R.string.ord_result_paid : R.string.ord_result_unpaid);
			return result;
		case 210:
			return new WeShopReceiverAddressDetailView(this);
		case 211:
		case 213:
			return new WeShopReceiverAddressAddView(this);
		case 200005:
			return new WeShopCityListView(this);
		case 232:
		case 240:
			return new WeShopMyOrderView(this);
		case 242:
			return new WeShopOrderDetailPage(this);
		case 245:
			return new WeShopLogisticView(this);
		case 246:
			return new WeShopEvaluationView(this);
		case 200007:
			return new WeShopPicPickView(this);
		case 247:
			return new WeShopFinishView(this);
		case 280:
			WeShopAroundView around = new WeShopAroundView(this);
			// The DistrictList extra is cast to a raw ArrayList.
			around.setData(this, (ArrayList) getIntent().getSerializableExtra("DistrictList"), action,
					(ShopListResult) getIntent().getSerializableExtra("ShopList"));
			return around;
		case 281:
			WeShopAroundDetailView shop = new WeShopAroundDetailView(this);
			shop.setData(this, (ShopInfo) getIntent().getSerializableExtra("AroundShopDetail"));
			return shop;
		case 283:
			return new WeiboDetailPageView(this);
		case 285:
			return new CShakeView(this);
		case 286:
			return new CListMapView(this);
		default:
			TextView text = new TextView(this);
			text.setText(action.title);
			return text;
		}
	}
}
