/*
 * Click on the adapter's "more" row. It opens the options list activity with isExtends set to true
 * and HideAccount copied from the loaded configuration.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3171282.OptionListActivity;
import cn.zhui.client3171282.main;

final class OptionsClickListener implements android.view.View.OnClickListener {
	private ActionListAdapter adapter;
	OptionsClickListener(ActionListAdapter kx) {
		this.adapter=kx;
	}
    
    public final void onClick(View view) {
    	Intent intent = new Intent(this.adapter.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("HideAccount",
				main.getConfig(this.adapter.activity).hideAccount);
		this.adapter.activity.startActivity(intent);
    }
}
