/*
 * Posted after an exception during loading, this shows that exception's message on the owning
 * task's detail page and passes the page's host activity along.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask implements Runnable {
    private Exception error;
    private OrderDetailLoadTask owner;

    OrderDetailErrorTask(OrderDetailLoadTask paramOrderDetailLoadTask, Exception paramException) {
        this.owner = paramOrderDetailLoadTask;
        this.error = paramException;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showMessage(this.owner.page, WeShopOrderDetailPage.getHostActivity(this.owner.page), this.error.getMessage());
    }
}
