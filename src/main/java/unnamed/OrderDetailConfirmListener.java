/*
 * On a click, sets needsConfirm to false on the action at index 1 of the page's order detail, then
 * launches that same action. The launch therefore sees the flag already false, and the detail must
 * hold at least two actions.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopOrderDetailPage;

public final class OrderDetailConfirmListener implements View.OnClickListener {
    private WeShopOrderDetailPage page;

    public OrderDetailConfirmListener(WeShopOrderDetailPage paramWeShopOrderDetailPage) {
        this.page = paramWeShopOrderDetailPage;
    }

    @Override
    public final void onClick(View paramView) {
        WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1).needsConfirm = false;
        ActionLauncher.launch(WeShopOrderDetailPage.getHostActivity(this.page),
                WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1), null);
    }
}
