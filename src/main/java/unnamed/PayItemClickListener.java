/*
 * Starts payment for the tapped row according to its payType, and each path creates an
 * OrderPayTask with the activity's order ids. Types 2 to 5 first show a loading dialog that
 * OrderPayTask later dismisses. Type 1 shows none and runs only when the login check passes.
 * Unknown types do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.WeShopPayActivity;

//支付列表点击监听
	final class PayItemClickListener implements View.OnClickListener { 

		private PayItemAdapter owner;
		/**
		 * The position is fixed when the row is bound and is looked up in the adapter's list at
		 * click time.
		 */
		private int position;//点击项

		PayItemClickListener(PayItemAdapter payItemAdapter, int position) {
			this.owner = payItemAdapter;
			this.position = position;
		}

		/**
		 * 支付方式选择监听方法
		 */
		@Override
		public final void onClick(View view) {

			switch (((PayItem) owner.items.get(position)).payType) {
			case 1:
				// checkLogin gates type 1; if the check fails, no task is created.
				if (ImageUtils.checkLogin(owner.activity)) {
					OrderPayTask orderPayTask = new OrderPayTask(owner.activity
							, WeShopPayActivity.getOrderIds(owner.activity)
							, WeShopPayActivity.getOrderId(owner.activity)
							, owner.context, ((PayItem) owner.items.get(position)).payType);
					orderPayTask.execute();
				}
				break;
			case 2:
				WeShopPayActivity.setLoadingDialog(this.owner.activity
						, ProgressDialog.show(this.owner.activity, "", this.owner.activity.getString(R.string.loadingInfo)));
				OrderPayTask orderPayTask2 = new OrderPayTask(owner.activity
						, WeShopPayActivity.getOrderIds(owner.activity)
						, WeShopPayActivity.getOrderId(owner.activity)
						, owner.context, ((PayItem) owner.items.get(position)).payType);
				orderPayTask2.execute();
				break;
			case 3:
				// Types 3 and 4 show the payLoadInfo text rather than loadingInfo.
				WeShopPayActivity.setLoadingDialog(this.owner.activity
						, ProgressDialog.show(this.owner.activity, "", this.owner.activity.getString(R.string.payLoadInfo)));
				OrderPayTask orderPayTask3 = new OrderPayTask(owner.activity
						, WeShopPayActivity.getOrderIds(owner.activity)
						, WeShopPayActivity.getOrderId(owner.activity)
						, owner.context, ((PayItem) owner.items.get(position)).payType);
				orderPayTask3.execute();
				break;
			case 4:
				WeShopPayActivity.setLoadingDialog(owner.activity
						, ProgressDialog.show(owner.activity, "", owner.activity.getString(R.string.payLoadInfo)));
				OrderPayTask orderPayTask4 = new OrderPayTask(owner.activity
						, WeShopPayActivity.getOrderIds(owner.activity)
						, WeShopPayActivity.getOrderId(owner.activity)
						, owner.context, ((PayItem) owner.items.get(position)).payType);
				orderPayTask4.execute();
				break;
			case 5:
				// Type 5 shows a loading dialog first. If the plugin is installed, that dialog is
				// replaced with a ProgressDialog and the task runs; otherwise the user is asked to
				// install the plugin.
				WeShopPayActivity.setLoadingDialog(owner.activity, WeShopPayActivity.showLoadingDialog(owner.activity
						, owner.activity, owner.activity.getString(R.string.loadinfWsTenPa)));
				if (WeShopPayActivity.isPayPluginInstalled(owner.activity)) {
					WeShopPayActivity.setLoadingDialog(this.owner.activity,
							ProgressDialog.show(this.owner.activity, "",
									this.owner.activity.getString(R.string.loadingInfo)));
					new OrderPayTask(owner.activity
							, WeShopPayActivity.getOrderIds(owner.activity)
							, WeShopPayActivity.getOrderId(owner.activity)
							, owner.context
							, ((PayItem) owner.items.get(position)).payType).execute();
				} else {
					owner.activity.promptInstallPlugin();
				}
				break;
			default:
				break;
			}
		}
	}
