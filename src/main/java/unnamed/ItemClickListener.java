/*
 * Handles taps on a list of action groups by position. Taps from the menu list view are ignored,
 * and a position at or past the number of configured groups does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3171282.main;

public final class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	private main activity;
	public ItemClickListener(main activity){
		this.activity = activity;
	}
	
	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l1) {
		if(adapterview==main.getMenuListView(activity))
			return;

		// 如果指定操作组不存在或没有操作项，则不执行操作
		if(main.getConfig(activity).actionGroups.size()>i) {
			// 如果有多个选项则带上操作组信息，否则直接跳转
			if (main.getConfig(activity).actionGroups.get(i).items.size() > 1) {
				// With several items, the first is launched along with an InnerItem carrying the
				// whole group. A single item is launched alone, and an empty group does nothing.
				InnerItem innerItem = new InnerItem(true,
						main.getConfig(activity).actionGroups.get(i), null);
				// 跳转至第一个操作项
				ActionLauncher.launch(activity,
						main.getConfig(activity).actionGroups.get(i).items.get(0), innerItem);
			} else if (main.getConfig(activity).actionGroups.get(i).items.size() == 1) {
				ActionLauncher.launch(activity,
						main.getConfig(activity).actionGroups.get(i).items.get(0), null);
			}
		}

	}
}
