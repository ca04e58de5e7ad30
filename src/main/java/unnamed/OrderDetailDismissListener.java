/*
 * Dismisses the dialog that reported the click, whichever button was pressed; the detail page
 * argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3171282.view.WeShopOrderDetailPage;

public final class OrderDetailDismissListener implements DialogInterface.OnClickListener {
    public OrderDetailDismissListener(WeShopOrderDetailPage paramWeShopOrderDetailPage) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
