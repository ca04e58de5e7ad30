/*
 * Dismisses the dialog given at construction whenever the view it listens to is clicked; the order
 * submit view argument is never stored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3171282.view.WeShopOrderSubmitView;

public final class DialogCloseListener implements View.OnClickListener {
    private Dialog dialog;

    public DialogCloseListener(WeShopOrderSubmitView paramWeShopOrderSubmitView, Dialog paramDialog) {
        this.dialog = paramDialog;
    }

    @Override
    public final void onClick(View paramView) {
        this.dialog.dismiss();
    }
}
