package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.WeShopPayActivity;

public final class PayConfirmListener implements View.OnClickListener {

	final WeShopPayActivity activity;
	
	public PayConfirmListener(WeShopPayActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View arg0) {
		// Asks for confirmation before opening the result screen. Cancel only closes the dialog.
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_title)
		.setMessage(R.string.pay_already_paid_prompt).setPositiveButton(R.string.ok, new PayResultRedirectListener(this))
        .setNegativeButton(R.string.cancel, null)
        .show();
	}

}
