/*
 * Builds the user page and wires each button to its listener class; the slide control moves the
 * content sideways through a task that is given this view. Each slide tap runs the task with 200
 * and the current step, then flips the step's sign, so taps alternate between -20 and 20. moveBy
 * keeps a running offset and applies it as the content's X translation.
 */
package cn.zhui.client3171282.view;

import android.app.Activity;
import android.widget.RelativeLayout;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.ShopInfoFilter3Listener;
import unnamed.ShopInfoFilter4Listener;
import unnamed.ShopInfoFilter5Listener;
import unnamed.ShopInfoFilter8Listener;
import unnamed.ShopInfoProgressTask;
import unnamed.ShopInfoRefreshClickListener;
import unnamed.UserInfoOptionsClickListener;

/**
 * The user's page: order lists by state, refresh, options; its menu row slides the page aside and
 * back. The action's data is the hide-account flag ("1" or "0").
 */
public class WeShopUserInfoView extends RelativeLayout {
	private final BaseActivity activity;
	private int currentAction;
	private int offset;
	/**
	 * Starts at -20; its sign flips on each slide tap.
	 */
	private int slideStep = -20;

	public WeShopUserInfoView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.acct_user_info, this);
		findViewById(R.id.acct_ui_filter3).setOnClickListener(new ShopInfoFilter3Listener(this));
		findViewById(R.id.acct_ui_filter4).setOnClickListener(new ShopInfoFilter4Listener(this));
		findViewById(R.id.acct_ui_filter5).setOnClickListener(new ShopInfoFilter5Listener(this));
		findViewById(R.id.acct_ui_filter8).setOnClickListener(new ShopInfoFilter8Listener(this));
		findViewById(R.id.acct_ui_refresh).setOnClickListener(new ShopInfoRefreshClickListener(this));
		findViewById(R.id.acct_ui_options).setOnClickListener(new UserInfoOptionsClickListener(this));
		findViewById(R.id.acct_ui_slide).setOnClickListener(new OnClickListener() {
			public void onClick(android.view.View v) {
				// The arguments are 200 and the step, e.g. the first tap passes -20 and the second
				// 20.
				new ShopInfoProgressTask(WeShopUserInfoView.this).execute(new Integer[] { 200, slideStep });
				slideStep = -slideStep;
			}
		});
	}

	public static Activity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	public static void setCurrentAction(WeShopUserInfoView view, int action) {
		view.currentAction = action;
	}

	/**
	 * Adds to the running offset rather than setting it, e.g. offset 0 then moveBy(-20) twice
	 * gives -40.
	 */
	public static void moveBy(WeShopUserInfoView view, int distance) {
		view.offset += distance;
		view.findViewById(R.id.acct_ui_content).setTranslationX(view.offset);
	}

	public static String getHideAccountFlag(WeShopUserInfoView view) {
		// Returns the action's data string as is.
		return view.activity.action.data;
	}
}
