/*
 * Positive button of the notice dialog. It stores the notice id under NotifyLastID and the check
 * date under NotifyLastCheckDate in local config, then opens the notice's address with a VIEW
 * intent unless the address is empty.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3171282.main;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
    private UpdateDialogRunnable parent;
    UpdateConfirmListener(UpdateDialogRunnable kk) {
    this.parent=kk;
    }
    public final void onClick(DialogInterface dialog, int which) {
        // 记录通知
    main.getLocalConfig(this.parent.activity).putString("NotifyLastID", this.parent.notifyId);
    main.getLocalConfig(this.parent.activity).putString("NotifyLastCheckDate", this.parent.checkDate);
    if(!this.parent.url.equals("")){
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.parent.url));
        this.parent.activity.startActivity(intent);
    }
    }
}
