/*
 * Handles the cancel button of the detail page's error dialog by finishing the activity that hosts
 * the detail view, so the page is left instead of retried.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3171282.view.WeiboDetailPageView;

final class CancelClickListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask parent;
    CancelClickListener(ErrorDialogTask parent) {
        this.parent = parent;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.getActivity(parent.owner.detailView).finish();
    }
}
