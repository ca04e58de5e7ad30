/*
 * Handles the retry button of the detail error dialog. It starts the view's detail loader on a
 * fresh thread, then shows the progress dialog while the loader runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3171282.view.WeiboDetailPageView;

final class RetryClickListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask parent;
    RetryClickListener(ErrorDialogTask parent) {
        this.parent = parent;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        new Thread(WeiboDetailPageView.getDetailLoader(parent.owner.detailView)).start();
        WeiboDetailPageView.getProgressDialog(parent.owner.detailView).show();
    }
}
