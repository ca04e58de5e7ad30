/*
 * Shows the status message of the page's stored order detail, which it reads only at run time,
 * after the load task has stored the detail.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopOrderDetailPage;

final class OrderDetailRefreshTask implements Runnable {
    private OrderDetailLoadTask task;

    OrderDetailRefreshTask(OrderDetailLoadTask paramOrderDetailLoadTask) {
        this.task = paramOrderDetailLoadTask;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showMessage(this.task.page, WeShopOrderDetailPage.getHostActivity(this.task.page),
                WeShopOrderDetailPage.getOrderDetail(this.task.page).status.message);
    }
}
