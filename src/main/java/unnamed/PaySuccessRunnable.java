/*
 * Runs on the pay activity's handler after the server confirms payment. It closes the check dialog
 * and finishes the screen with result 1. It then opens BaseActivity with buyok true, the target
 * UID, an ActionItem of type 200003 and the ResultCode from PayCheckClickListener.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.WeShopPayActivity;

final class PaySuccessRunnable implements Runnable {

	private PayCheckTask owner;
	
	PaySuccessRunnable(PayCheckTask ownerTask){
		owner = ownerTask;
	}
	
	@Override
	public final void run() {
		    owner.dialog.dismiss();
			owner.owner.activity.setResult(1);
			owner.owner.activity.finish();
			Intent intent = new Intent(owner.owner.activity.getBaseContext(), BaseActivity.class);			
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 200003;
									
			intent.putExtra("buyok", true);
			intent.putExtra("toUID", WeShopPayActivity.getToUid(owner.owner.activity));
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("ResultCode", owner.owner.code);
			owner.owner.activity.startActivityForResult(intent, 60234);
	}

}
