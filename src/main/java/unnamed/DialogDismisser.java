/*
 * Click handler that just dismisses the dialog it belongs to. The view passed to the constructor
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3171282.view.WeShopShopHomeView;

public final class DialogDismisser implements DialogInterface.OnClickListener {

    public DialogDismisser(WeShopShopHomeView view) {
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
