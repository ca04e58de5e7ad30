/*
 * Pays for the tapped row through PayTask using the activity's actionItem. Type 1 pays only after
 * the login check passes, type 2 pays after showing a loadingInfo progress dialog on the activity,
 * and other types do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client3171282.PaylistActivity;
import cn.zhui.client3171282.R;

final class PaylistClickListener implements View.OnClickListener {

		private PaylistAdapter owner;
		/**
		 * The row index is fixed at bind time and read against the adapter's list when the row is
		 * clicked.
		 */
		private int position;

		PaylistClickListener(PaylistAdapter paylistAdapter, int position) {
			this.owner = paylistAdapter;
			this.position = position;
		}

		public final void onClick(View view) {

			switch (((PaylistItem) owner.items.get(position)).payType) {
			case 1:
				if (ImageUtils.checkLogin(owner.activity)) {
					new PayTask(owner.activity, owner.activity.actionItem,
							owner.context, ((PaylistItem) owner.items.get(position)).payType)
							.execute();
				}
				break;
			case 2:
				PaylistActivity.setProgressDialog(this.owner.activity,
						ProgressDialog.show(this.owner.activity, "", this.owner.activity.getString(R.string.loadingInfo)));
				new PayTask(owner.activity, owner.activity.actionItem,
						owner.context, ((PaylistItem) owner.items.get(position)).payType)
						.execute();
				break;
			default:
				break;
			}
		}
	}
