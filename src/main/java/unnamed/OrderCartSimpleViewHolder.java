/*
 * Holds one coupon row's TextView and is stored as that row view's tag by OrderCartSimpleAdapter.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3171282.view.WeShopOrderCartView;

public final class OrderCartSimpleViewHolder {
    TextView textView;

    OrderCartSimpleViewHolder(WeShopOrderCartView paramWeShopOrderCartView) {
    }
}
