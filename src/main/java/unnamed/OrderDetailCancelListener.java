/*
 * When clicked, launches the captured ActionItem through ActionLauncher with the page's host
 * activity and a null third argument, the same call the action listener makes.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopOrderDetailPage;

public final class OrderDetailCancelListener implements View.OnClickListener {
    private WeShopOrderDetailPage page;
    private ActionItem order;

    public OrderDetailCancelListener(WeShopOrderDetailPage paramWeShopOrderDetailPage, ActionItem paramActionItem) {
        this.page = paramWeShopOrderDetailPage;
        this.order = paramActionItem;
    }

    @Override
    public final void onClick(View paramView) {
        ActionLauncher.launch(WeShopOrderDetailPage.getHostActivity(this.page), this.order, null);
    }
}
