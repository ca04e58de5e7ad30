/*
 * A LinearLayout that inflates home_module_grid into itself and exposes its MyGridView. The
 * ModulePageLayout argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.component.ModulePageLayout;
import cn.zhui.client3171282.component.MyGridView;

public final class ModuleGridLayout extends LinearLayout
{
	public MyGridView gridView;

	public ModuleGridLayout(ModulePageLayout modulepagelayout, Context context)
	{
		super(context);
		inflate(context, R.layout.home_module_grid, this);
		// This is null if the inflated layout has no view with that id.
		gridView = (MyGridView) findViewById(R.id.fragment_grid_view);
	}
}
