/*
 * Dialog button that dismisses the dialog and starts a new OrderPayTask. The task gets the order
 * ids and the order id read from the same activity, with 2 as its last argument.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3171282.WeShopPayActivity;

/**
 * The UnionPay payment could not start: tries it again.
 */
final class OrderPayConfirmListener implements DialogInterface.OnClickListener {
	private OrderPayTask task;

	OrderPayConfirmListener(OrderPayTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// A new task is built for each retry instead of running the old one again.
		new OrderPayTask(task.activity, WeShopPayActivity.getOrderIds(task.activity),
				WeShopPayActivity.getOrderId(task.activity), task.activity, 2).execute();
	}
}
