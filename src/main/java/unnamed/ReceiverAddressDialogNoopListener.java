/*
 * Dialog click listener that ignores every click; its constructor does not keep the view it is
 * given.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3171282.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressDialogNoopListener implements DialogInterface.OnClickListener {

	public ReceiverAddressDialogNoopListener(WeShopReceiverAddressAddView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
