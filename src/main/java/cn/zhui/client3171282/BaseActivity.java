package cn.zhui.client3171282;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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

import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.HomePageResult;
import unnamed.ImageLoader;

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

		default:
			TextView text = new TextView(this);
			text.setText(action.title);
			return text;
		}
	}
}
