/*
 * Runs after the user confirms payment is done. It returns result 1 and opens BaseActivity for the
 * result page with buyok false, the target UID and an ActionItem of type 200003, then closes the
 * pay screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.WeShopPayActivity;

final class PayResultRedirectListener implements android.content.DialogInterface.OnClickListener {

	private PayConfirmListener owner;
	
	PayResultRedirectListener(PayConfirmListener listener){
		owner = listener;
	}
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		owner.activity.setResult(1);
		Intent intent = new Intent(owner.activity.getBaseContext(), BaseActivity.class);			
	    ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200003;
								
		// buyok is false here because this path runs no server check of the payment.
		intent.putExtra("buyok", false);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(owner.activity));
		intent.putExtra("ActionItem", actionItem);
		owner.activity.startActivityForResult(intent, 60234);
		owner.activity.finish();
	}

}
