package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3171282.BaseActivity;

/**
 * Opens the screen of an action, and shows a server answer's message.
 */
public final class ActionLauncher {

	public static void launch(Context context, ActionItem item, InnerItem innerItem) {
		switch (item.actionType) {
		// home screen, web pages, viewers

		// accounts

		// my coupons

		// shop home, item detail, comments
		case 502:
			new ItemDetailLoadTask(context, item, context instanceof Activity ? 1 : 0, innerItem, null, null).execute();
			return;
		case 504:
			new FriendDynamicLoadTask(context, item, context instanceof Activity ? 1 : 0, innerItem, null, null).execute();
			return;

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
