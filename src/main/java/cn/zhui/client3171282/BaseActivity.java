package cn.zhui.client3171282;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3171282.view.WeShopCommentListView;
import cn.zhui.client3171282.view.WeShopDetailPageView;
import cn.zhui.client3171282.view.WeShopFriendDynamicView;
import cn.zhui.client3171282.view.WeShopMessageHistroyListView;
import cn.zhui.client3171282.view.WeShopShopHomeView;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.FriendDynamicList;
import unnamed.ImageLoader;
import unnamed.ItemInfo;

/**
 * The generic screen: shows the view that its action's type names.
 */
public class BaseActivity extends Activity {
	public ActionItem action;
	public ImageLoader imageLoader;
	public int screenWidth;
	public Bitmap defaultImage;
	private ActivityResultListener activityResultListener;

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

	/** Told of each touch on the search box and the views around it. */
	public void onUserTouch() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (activityResultListener != null)
			activityResultListener.onActivityResult(requestCode, resultCode, data);
	}

	private View createView() {
		switch (action.actionType) {
		// home screen, web pages, viewers

		// accounts

		// my coupons

		// shop home, item detail, comments
		case 501:
			return new WeShopShopHomeView(this);
		case 502:
			WeShopDetailPageView page = new WeShopDetailPageView(this);
			page.a(this, action, (ItemInfo) getIntent().getSerializableExtra("WeShopItemInfo"));
			return page;
		case 503:
			return new WeShopCommentListView(this);
		case 504:
			WeShopFriendDynamicView feed = new WeShopFriendDynamicView(this);
			feed.setData(this, (FriendDynamicList) getIntent().getSerializableExtra("FriendDynamicList"));
			return feed;
		case 505:
			return new WeShopMessageHistroyListView(this);

		// order submit

		// paying

		// after the order

		// around shops, maps, share

		default:
			TextView text = new TextView(this);
			text.setText(action.title);
			return text;
		}
	}
}
