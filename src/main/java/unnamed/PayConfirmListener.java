package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3171282.WeShopPayActivity;

public final class PayConfirmListener implements View.OnClickListener {

	final WeShopPayActivity activity;
	
	public PayConfirmListener(WeShopPayActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View arg0) {
		// Asks for confirmation before opening the result screen. Cancel only closes the dialog.
		new AlertDialog.Builder(this.activity).setIcon(2130837672).setTitle(2131165224)
		.setMessage(2131165385).setPositiveButton(2131165221, new PayResultRedirectListener(this))
        .setNegativeButton(2131165222, null)
        .show();
	}

}
