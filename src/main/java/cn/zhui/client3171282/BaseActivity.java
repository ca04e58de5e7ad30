package cn.zhui.client3171282;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3171282.view.WeShopEvaluationView;
import cn.zhui.client3171282.view.WeShopFinishView;
import cn.zhui.client3171282.view.WeShopLogisticView;
import cn.zhui.client3171282.view.WeShopMyOrderView;
import cn.zhui.client3171282.view.WeShopOrderDetailPage;
import cn.zhui.client3171282.view.WeShopLoginView;
import cn.zhui.client3171282.view.WeShopPersonalCenterView;
import cn.zhui.client3171282.view.WeShopUserInfoView;

import cn.zhui.client3171282.view.CListMapView;
import cn.zhui.client3171282.view.CShakeView;
import cn.zhui.client3171282.view.WeShopAroundDetailView;
import cn.zhui.client3171282.view.WeShopAroundView;
import cn.zhui.client3171282.view.WeiboDetailPageView;
import cn.zhui.client3171282.view.WeShopCityListView;
import cn.zhui.client3171282.view.WeShopOrderCartView;
import cn.zhui.client3171282.view.WeShopOrderSubmitView;
import cn.zhui.client3171282.view.WeShopReceiverAddressAddView;
import cn.zhui.client3171282.view.WeShopReceiverAddressDetailView;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultListener;
import unnamed.HomePageResult;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapStateHelper;
import unnamed.ImageLoader;
import unnamed.PageResult;
import unnamed.ShopInfo;
import unnamed.ShopListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic screen: shows the view that its action's type names.
 */
public class BaseActivity extends Activity {
	public ActionItem action;
	public ImageLoader imageLoader;
	public int screenWidth;
	public Bitmap defaultImage;
	private ActivityResultListener activityResultListener;
	// around shops, maps, share
	public CListMapPauseHelper mapPauseHelper;
	public CListMapStateHelper mapStateHelper;
	private List<ActionItem> actions = new ArrayList<ActionItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		imageLoader = new ImageLoader(this);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.image_placeholder);
		setTitle(action.title);
		setContentView(createView());
	}

	public void setActivityResultListener(ActivityResultListener listener) {
		activityResultListener = listener;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (activityResultListener != null)
			activityResultListener.onActivityResult(requestCode, resultCode, data);
	}

	// around shops, maps, share
	/** The server's actions for this screen, offered in the options menu. */
	public void showActions(List<ActionItem> actions) {
		this.actions = actions;
		invalidateOptionsMenu();
	}

	public void showResult(PageResult result) {
		showActions(result.status.actionItems);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		for (int i = 0; i < actions.size(); i++)
			menu.add(0, i, i, actions.get(i).title);
		return !actions.isEmpty();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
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
		switch (action.actionType) {
		// home screen, web pages, viewers

		// accounts
		case 200001:
			return new WeShopLoginView(this);
		case 241:
			return new WeShopUserInfoView(this);
		case 243:
			WeShopPersonalCenterView center = new WeShopPersonalCenterView(this);
			center.initData(this, action, (HomePageResult) getIntent().getSerializableExtra("HomePage"));
			return center;

		// my coupons

		// shop home, item detail, comments

		// order submit
		case 230:
			return new WeShopOrderSubmitView(this);
		case 231:
			return new WeShopOrderCartView(this);
		case 210:
			return new WeShopReceiverAddressDetailView(this);
		case 211:
		case 213:
			return new WeShopReceiverAddressAddView(this);
		case 200005:
			return new WeShopCityListView(this);

		// paying

		// after the order
		case 240:
			return new WeShopMyOrderView(this);
		case 242:
			return new WeShopOrderDetailPage(this);
		case 245:
			return new WeShopLogisticView(this);
		case 246:
			return new WeShopEvaluationView(this);
		case 247:
			return new WeShopFinishView(this);

		// around shops, maps, share
		case 280:
			WeShopAroundView around = new WeShopAroundView(this);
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
