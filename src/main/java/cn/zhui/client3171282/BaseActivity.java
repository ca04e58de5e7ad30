package cn.zhui.client3171282;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client3171282.component.ImgTxtButton;
import cn.zhui.client3171282.component.ModulePageLayout;
import cn.zhui.client3171282.view.ActionView;
import cn.zhui.client3171282.view.ContentShowView;
import unnamed.ActionItem;
import unnamed.ActivityIndexClickListener;
import unnamed.ActivityResultListener;
import unnamed.BaseActivityTouchListener;
import unnamed.ContentShowMenuHelper;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ProgressTask;

/**
 * The generic screen: shows the view that its action's type names.
 */
public class BaseActivity extends Activity {
	public ActionItem action;
	public ImageLoader imageLoader;
	public int screenWidth;
	public Bitmap defaultImage;
	private ActivityResultListener activityResultListener;
	private View contentView;
	private LinearLayout page;
	private InnerItem innerItem;
	private ProgressBar tabProgress;
	private int tabIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		imageLoader = new ImageLoader(this);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.image_placeholder);
		setTitle(action.title);
		innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		page.setOnTouchListener(new BaseActivityTouchListener(this));
		if (innerItem != null && innerItem.showGroup) {
			LinearLayout tabs = new LinearLayout(this);
			for (int i = 0; i < innerItem.group.items.size(); i++) {
				ImgTxtButton tab = new ImgTxtButton(this);
				tab.text.setText(innerItem.group.items.get(i).title);
				tab.setOnClickListener(new ActivityIndexClickListener(this, i));
				tabs.addView(tab, new LinearLayout.LayoutParams(0, -2, 1));
			}
			page.addView(tabs);
			tabProgress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
			tabProgress.setMax(innerItem.group.items.size() * 100);
			tabProgress.setProgress(100);
			page.addView(tabProgress);
		}
		showContent();
		setContentView(page);
	}

	private void showContent() {
		if (contentView != null)
			page.removeView(contentView);
		contentView = createView();
		page.addView(contentView, new LinearLayout.LayoutParams(-1, 0, 1));
	}

	/** Shows tab index of the action group; animate slides the tab marker there. */
	public void selectTab(int index, boolean animate) {
		int distance = (index - tabIndex) * 100;
		tabIndex = index;
		action = innerItem.group.items.get(index);
		setTitle(action.title);
		if (animate && distance != 0)
			new ProgressTask(this).execute(new Integer[] { Math.abs(distance), distance < 0 ? -25 : 25 });
		else
			tabProgress.setProgress((index + 1) * 100);
		showContent();
	}

	public static void setProgressVisible(BaseActivity activity, boolean visible) {
		activity.tabProgress.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public static void setProgress(BaseActivity activity, int delta) {
		activity.tabProgress.incrementProgressBy(delta);
	}

	public void dismissPopups() {
		closeOptionsMenu();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (contentView instanceof ContentShowView)
			new ContentShowMenuHelper((ContentShowView) contentView).updateMenu(menu);
		return super.onPrepareOptionsMenu(menu);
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
		case 2:
			return new ActionView(this);
		case 3:
			return new ContentShowView(this);
		case 7:
			return new ModulePageLayout(this);

		// accounts

		// my coupons

		// shop home, item detail, comments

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
