/*
 * Shows the error dialog for a failed detail load, with the exception's message and two buttons.
 * Retry restarts the detail loader, and cancel closes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeiboDetailPageView;

final class ErrorDialogTask implements Runnable {
    private Exception error;

    final WeiboHtmlLoadRunnable owner;

    ErrorDialogTask(WeiboHtmlLoadRunnable owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override public final void run() {
        try {
            // Failures while building or showing the dialog are only printed.
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(owner.detailView))
                    .setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.error).setMessage(
                    error.getMessage()).setPositiveButton(R.string.retry,
                    new RetryClickListener(this)).setNegativeButton(
                    R.string.cancel, new CancelClickListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
