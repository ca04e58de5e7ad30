/*
 * Inflates the account list layout into itself and hands the inner ListView to the activity with a
 * one-pixel divider. Only then does it call the activity's initList, so the list view is already
 * set when that call runs.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3171282.OptionListActivity;
import cn.zhui.client3171282.R;

public final class OptionListView extends RelativeLayout {
	public OptionListView(OptionListActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.acct_list, this);
		activity.listView = (ListView) findViewById(R.id.listView);
		activity.listView.setDividerHeight(1);
		OptionListActivity.initList(activity);
	}
}
