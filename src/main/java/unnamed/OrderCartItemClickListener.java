/*
 * On a click, opens the cart view's coupon dialog for the captured item's group and passes the
 * option list and coupon list stored under that groupId.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

final class OrderCartItemClickListener implements View.OnClickListener {
    private OrderCartAdapter adapter;
    private CartItem item;

    OrderCartItemClickListener(OrderCartAdapter paramOrderCartAdapter, CartItem paramCartItem) {
        this.adapter = paramOrderCartAdapter;
        this.item = paramCartItem;
    }

    @Override
    public final void onClick(View paramView) {
        WeShopOrderCartView.showCouponDialog(this.adapter.cartView, this.item.groupId,
                (List) this.adapter.cartView.optionMap.get(Integer.valueOf(this.item.groupId)),
                (ArrayList) this.adapter.cartView.couponMap.get(Integer.valueOf(this.item.groupId)));
    }
}
