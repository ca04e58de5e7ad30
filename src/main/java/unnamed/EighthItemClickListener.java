/*
 * Starts a prepared intent for the item at index 8 of a list, passing that item's source id as the
 * SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.component.LayoutImageView;

import java.util.List;

public final class EighthItemClickListener implements View.OnClickListener {
	
    private Intent intent;
    private List items;
    private BaseActivity activity;
	
    public EighthItemClickListener(LayoutImageView layoutimageview, Intent intent_, List list, BaseActivity activity_) {
        intent = intent_;
        items = list;
        activity = activity_;
    }

	@Override
	public final void onClick(View view) {
		// The same intent object is updated on each click, and get(8) throws if the list holds
		// fewer than nine items.
		intent.putExtra("SourceID", ((ListItem)items.get(8)).sourceId);
		activity.startActivity(intent);
	}
}
