package cn.zhui.client3171282;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3171282.view.WeShopCityListView;
import cn.zhui.client3171282.view.WeShopOrderCartView;
import cn.zhui.client3171282.view.WeShopOrderSubmitView;
import cn.zhui.client3171282.view.WeShopReceiverAddressAddView;
import cn.zhui.client3171282.view.WeShopReceiverAddressDetailView;

import unnamed.ActionItem;
import unnamed.ActivityResultListener;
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

		// around shops, maps, share

		default:
			TextView text = new TextView(this);
			text.setText(action.title);
			return text;
		}
	}
}
