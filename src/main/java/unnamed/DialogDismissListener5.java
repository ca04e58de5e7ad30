/*
 * Dialog button listener that closes the dialog whichever button was pressed; the view passed to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3171282.view.WeShopLogisticView;

public final class DialogDismissListener5 implements DialogInterface.OnClickListener {

	public DialogDismissListener5(WeShopLogisticView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
