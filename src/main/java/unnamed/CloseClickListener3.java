/*
 * Closes the order dispute screen when the bound view is clicked, by finishing the activity passed
 * to its constructor.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.WeShopArgueActivity;

public final class CloseClickListener3 implements View.OnClickListener {

	private WeShopArgueActivity activity;
	
	public CloseClickListener3(WeShopArgueActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}

}
