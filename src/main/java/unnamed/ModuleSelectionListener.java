/*
 * Records, for one ModuleOption, whether entry 0 of its adapter view is selected. The flag at
 * owner.position in the layout's selection list becomes true for position 0 and false for any
 * other position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3171282.component.ModulePageLayout;

final class ModuleSelectionListener implements AdapterView.OnItemSelectedListener {

    private ModuleOption owner;
    
    ModuleSelectionListener(ModuleOption option, ModulePageLayout modulepagelayout) {
        owner = option;
    }
    
	@Override
	public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
		if (i == 0) {
			ModulePageLayout.getSelections(owner.layout).set(owner.position, Boolean.valueOf(true));
		} else {
			ModulePageLayout.getSelections(owner.layout).set(owner.position, Boolean.valueOf(false));
		}
	}

	@Override
	public final void onNothingSelected(AdapterView adapterview) {
	}
}
