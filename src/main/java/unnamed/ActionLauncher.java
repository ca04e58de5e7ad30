package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.HtmlModeActivity;
import cn.zhui.client3171282.ImageViewDialogActivity;
import cn.zhui.client3171282.MediaPlayerActivity;
import cn.zhui.client3171282.PhoneGap;

/**
 * Opens the screen of an action, and shows a server answer's message.
 */
public final class ActionLauncher {

	public static void launch(Context context, ActionItem item, InnerItem innerItem) {
		Intent page;
		switch (item.actionType) {
		// home screen, web pages, viewers
		case 4:
		case 6:
			page = new Intent(context, item.actionType == 4 ? PhoneGap.class : MediaPlayerActivity.class);
			page.putExtra("url", AppUtils.buildImageUrl(context, item.url, 0, 0));
			start(context, page);
			return;
		case 5:
			page = new Intent(context, HtmlModeActivity.class);
			page.putExtra("ActionItem", item);
			start(context, page);
			return;
		case 8:
			page = new Intent(context, ImageViewDialogActivity.class);
			page.putExtra("SourceID", item.sourceId);
			start(context, page);
			return;

		// accounts

		// my coupons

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
		if (status != null && status.actionItems != null && status.actionItems.size() > 0) {
			new ResultRunnable(status, activity, message).run();
			return;
		}
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
