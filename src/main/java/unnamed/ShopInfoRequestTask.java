/*
 * Starts BaseActivity with the given ActionItem and InnerItem as extras once the task finishes;
 * the background step does no work. Mode 0 starts it plainly, mode 1 starts it for a result, and
 * any other mode starts nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.component.LayoutRelative;

/**
 * Opens the user's order list that the action's filter names: mode 0 starts it, mode 1 starts it
 * for a result.
 */
public final class ShopInfoRequestTask extends AsyncTask {
	private final Activity activity;
	private final ActionItem request;
	private final int mode;
	private final InnerItem innerItem;

	public ShopInfoRequestTask(Activity activity, ActionItem request, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.activity = activity;
		this.request = request;
		this.mode = mode;
		this.innerItem = innerItem;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		Intent intent = new Intent(activity, BaseActivity.class);
		intent.putExtra("ActionItem", request);
		intent.putExtra("InnerItem", innerItem);
		// In mode 1 the result comes back to this activity's onActivityResult under request code
		// 60234.
		if (mode == 0)
			activity.startActivity(intent);
		else if (mode == 1)
			activity.startActivityForResult(intent, 60234);
	}
}
