/*
 * Holds a count and a remark that starts empty rather than null.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopOrderCartView;

public final class OrderCartRemarkInfo {
    public int count;
    String remark = "";

    public OrderCartRemarkInfo(WeShopOrderCartView paramWeShopOrderCartView) {
    }
}
