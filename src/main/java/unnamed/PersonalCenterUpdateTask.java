/*
 * Marks the user state as completed, adds one to its count and shows the new count after the count
 * label. It then sets the checked-in status text and keeps the response's data when that data is
 * present.
 */
package unnamed;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopPersonalCenterView;

final class PersonalCenterUpdateTask implements Runnable {
    private PersonalCenterLoadTask task;
    private ImageLoadResult response;

    PersonalCenterUpdateTask(PersonalCenterLoadTask paramPersonalCenterLoadTask, ImageLoadResult paramImageLoadResult) {
        this.task = paramPersonalCenterLoadTask;
        this.response = paramImageLoadResult;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getUserState(this.task.centerView).completed = true;
        // The count is incremented before it is read, so a stored count of 4 displays as the
        // label, a space and 5, and the stored count becomes 5.
        WeShopPersonalCenterView.getCountView(this.task.centerView).setText(
                WeShopPersonalCenterView.getHostActivity(this.task.centerView).getResources().getString(R.string.acct_checkin_count) + " "
                        + ++WeShopPersonalCenterView.getUserState(this.task.centerView).count);
        WeShopPersonalCenterView.getStatusView(this.task.centerView).setText(WeShopPersonalCenterView.getHostActivity(this.task.centerView).getResources().getString(R.string.acct_checked_in));
        // A null data field leaves the previously stored data in place.
        if (this.response.data != null)
            WeShopPersonalCenterView.getUserState(this.task.centerView).data = this.response.data;
    }
}
