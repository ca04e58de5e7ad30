/*
 * Dialog button listener whose only effect is to close the dialog it belongs to.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3171282.WeShopPayActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
		public DismissClickListener(WeShopPayActivity activity) {
		}

		@Override
		public final void onClick(DialogInterface arg0, int arg1) {
			arg0.dismiss();
		}
	}
