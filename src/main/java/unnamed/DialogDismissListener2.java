/*
 * Click listener that only dismisses its dialog; the view passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3171282.view.WeShopAroundView;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
	public DialogDismissListener2(WeShopAroundView weShopAroundView) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
