/*
 * Fetches the order detail for the host activity's action parameter and stores it on the page
 * before checking its status, because the failure message is read back from the stored detail. A
 * failed status posts an OrderDetailRefreshTask to the page's UI handler. Success calls
 * onOrderDetailLoaded directly on the running thread. Any exception is printed and an
 * OrderDetailErrorTask is posted.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask implements Runnable {
    final WeShopOrderDetailPage page;

    public OrderDetailLoadTask(WeShopOrderDetailPage paramWeShopOrderDetailPage) {
        this.page = paramWeShopOrderDetailPage;
    }

    @Override
    public final void run() {
        try {
            WeShopOrderDetailPage.setOrderDetail(this.page, ApiClient.fetchOrderDetail(WeShopOrderDetailPage.getHostActivity(this.page),
                    WeShopOrderDetailPage.getHostActivity(this.page).action.actionParam));
            if (!WeShopOrderDetailPage.getOrderDetail(this.page).status.success) {
                WeShopOrderDetailPage.getUiHandler(this.page).post(new OrderDetailRefreshTask(this));
                return;
            }
            this.page.onOrderDetailLoaded();
            return;
        } catch (Exception localException) {
            localException.printStackTrace();
            WeShopOrderDetailPage.getUiHandler(this.page).post(new OrderDetailErrorTask(this, localException));
        }
    }
}
