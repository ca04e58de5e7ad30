/*
 * Starts a prepared intent for the first list item, passing its source id as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.component.LayoutImageView;

import java.util.List;

public final class FirstItemClickListener implements View.OnClickListener {
	
    private Intent intent;
    private List items;
    private BaseActivity activity;
	
    public FirstItemClickListener(LayoutImageView layoutimageview, Intent intent_, List list, BaseActivity activity_) {
        intent = intent_;
        items = list;
        activity = activity_;
    }

	@Override
	public final void onClick(View view) {
		// Each click overwrites SourceID on the same intent object, and an empty list makes get(0)
		// throw.
		intent.putExtra("SourceID", ((ListItem)items.get(0)).sourceId);
		activity.startActivity(intent);
	}
}
