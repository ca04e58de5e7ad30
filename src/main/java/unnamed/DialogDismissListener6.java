/*
 * Closes whichever dialog reported the button click, whatever button was pressed; the constructor
 * argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3171282.view.WeShopOrderSubmitView;

public final class DialogDismissListener6 implements DialogInterface.OnClickListener {
    public DialogDismissListener6(WeShopOrderSubmitView paramWeShopOrderSubmitView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
