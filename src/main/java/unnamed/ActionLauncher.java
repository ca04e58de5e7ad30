/*
 * Opens an action's screen. launch either asks for confirmation or goes straight to open, and open
 * picks a screen from the item's type. Each Intent goes through start, which picks how to start it
 * from the kind of context. showMessage posts a server status and its message to the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.HtmlModeActivity;
import cn.zhui.client3171282.ImageViewDialogActivity;
import cn.zhui.client3171282.MapCardActivity;
import cn.zhui.client3171282.MediaPlayerActivity;
import cn.zhui.client3171282.MyCouponActivity;
import cn.zhui.client3171282.PaylistActivity;
import cn.zhui.client3171282.PhoneGap;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.WeShopArgueActivity;

import java.util.ArrayList;

/**
 * Opens the screen of an action, and shows a server answer's message.
 */
public final class ActionLauncher {

	/** An item that needs confirming asks first; Cancel launches nothing. */
	public static void launch(final Context context, final ActionItem item, final InnerItem innerItem) {
		// Confirmation shows the title with "?" appended, and only OK goes on to open.
		if (item.needsConfirm) {
			new AlertDialog.Builder(context).setTitle(R.string.alert_title).setMessage(item.title + "?")
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							open(context, item, innerItem);
						}
					}).setNegativeButton(R.string.cancel, null).show();
			return;
		}
		open(context, item, innerItem);
	}

	/**
	 * Known types open a dedicated activity or run a load task; any other type falls through to a
	 * BaseActivity page that carries the item and the inner item.
	 */
	private static void open(Context context, ActionItem item, InnerItem innerItem) {
		Intent page;
		switch (item.actionType) {
		// Types 4 and 6 get only a url extra, built from the item's url; with width and height 0
		// no size is asked for.
		case 4:
		case 6:
			page = new Intent(context, item.actionType == 4 ? PhoneGap.class : MediaPlayerActivity.class);
			page.putExtra("url", AppUtils.buildImageUrl(context, item.url, 0, 0));
			start(context, page);
			return;
		// These five types hand the whole item to their activity; type 284 takes the last branch
		// of the chain, MapCardActivity.
		case 5:
		case 200020:
		case 220:
		case 244:
		case 284:
			page = new Intent(context, item.actionType == 5 ? HtmlModeActivity.class
					: item.actionType == 200020 ? MyCouponActivity.class
					: item.actionType == 220 ? PaylistActivity.class
					: item.actionType == 244 ? WeShopArgueActivity.class : MapCardActivity.class);
			start(context, page.putExtra("ActionItem", item));
			return;
		// Type 10 uses the item's data as its address and falls back to sourceId when data is the
		// empty string.
		case 10:
			page = new Intent(context, PhoneGap.class);
			page.putExtra("url", AppUtils.buildImageUrl(context, item.data.equals("") ? item.sourceId : item.data, 0, 0));
			start(context, page);
			return;
		case 8:
			page = new Intent(context, ImageViewDialogActivity.class);
			page.putExtra("SourceID", item.sourceId);
			start(context, page);
			return;
		// These types load their page in a background task, so the screen opens after the load and
		// not here.
		case 243:
		case 200009:
			new HomePageLoadTask(context, item, 1, innerItem, null, null).execute();
			return;
		// The third argument is 1 when the context is an Activity and 0 otherwise.
		case 502:
			new ItemDetailLoadTask(context, item, context instanceof Activity ? 1 : 0, innerItem, null, null).execute();
			return;
		case 504:
			new FriendDynamicLoadTask(context, item, context instanceof Activity ? 1 : 0, innerItem, null, null).execute();
			return;
		// Starts the shop list load with an empty list as its second-to-last list argument.
		case 280:
			new ShopListLoadTask(context, item, 1, new ArrayList(), 1, innerItem, null, null).execute();
			return;
		}
		// This is the default path for any type that has no case above.
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", innerItem);
		// If keepHistory is false the page gets NO_HISTORY, so it leaves the back stack once the
		// user moves on.
		if (!item.keepHistory)
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		start(context, intent);
	}

	static void start(Context context, Intent intent) {
		// An Activity starts the screen for a result under a fixed request code, so the caller's
		// onActivityResult can match it.
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, 60234);
		} else {
			// Android needs NEW_TASK to start an activity from a context that is not an Activity,
			// such as an application or service.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * Can be called from any thread, because ResultRunnable runs on the activity's UI thread.
	 */
	public static void showMessage(Activity activity, String message, AppConfig status) {
		activity.runOnUiThread(new ResultRunnable(status, activity, message));
	}
}
