/*
 * Starts the page's load task on a new thread only when the result code it was given is 60235; any
 * other code does nothing.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopOrderDetailPage;

final class OrderDetailPayTask implements Runnable {
    private OrderDetailResultListener owner;
    private int resultCode;

    OrderDetailPayTask(OrderDetailResultListener owner, int resultCode) {
        this.owner = owner;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        if (this.resultCode == 60235)
            new Thread(WeShopOrderDetailPage.getLoadTask(this.owner.page)).start();
    }
}
