/*
 * Holds one coupon row's TextView and is stored as that row view's tag by OrderSubmitAdapter.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3171282.view.WeShopOrderSubmitView;

public final class OrderSubmitViewHolder {
    TextView textView;

    OrderSubmitViewHolder(WeShopOrderSubmitView paramWeShopOrderSubmitView) {
    }
}
