package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.MyCouponActivity;

/**
 * Opens the screen of an action, and shows a server answer's message.
 */
public final class ActionLauncher {

	public static void launch(Context context, ActionItem item, InnerItem innerItem) {
		switch (item.actionType) {
		// home screen, web pages, viewers

		// accounts

		// my coupons
		case 200020:
			start(context, new Intent(context, MyCouponActivity.class).putExtra("ActionItem", item));
			return;

		// shop home, item detail, comments

		// order submit

		// paying

		// after the order

		// around shops, maps, share

		}
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", innerItem);
		if (!item.keepHistory)
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		start(context, intent);
	}

	static void start(Context context, Intent intent) {
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, 60234);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	public static void showMessage(Activity activity, String message, AppConfig status) {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
