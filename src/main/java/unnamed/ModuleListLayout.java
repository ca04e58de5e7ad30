/*
 * A LinearLayout that inflates home_module_list into itself and exposes its MyListView, which it
 * looks up by id after inflation. The ModulePageLayout argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.component.ModulePageLayout;
import cn.zhui.client3171282.component.MyListView;

public final class ModuleListLayout extends LinearLayout {
	
	public MyListView listView;
	
	public ModuleListLayout(ModulePageLayout modulepagelayout, Context context) {
		super(context);
		inflate(context, R.layout.home_module_list, this);
		listView = (MyListView) findViewById(R.id.fragment_lv_modulelistview);
	}
}
