/*
 * Handles the submit tap on the order dispute screen by showing the activity's progress dialog,
 * then starting a background thread that runs ArgueSubmitTask with this listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.WeShopArgueActivity;

public final class ArgueSubmitListener implements View.OnClickListener {

	final WeShopArgueActivity activity;
	
	public ArgueSubmitListener(WeShopArgueActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		WeShopArgueActivity.getProgressDialog(this.activity).show();
		Thread t = new Thread(new ArgueSubmitTask(this));
		t.start();
	}

}
