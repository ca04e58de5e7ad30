/*
 * Holds a label and a text string; the constructor ignores its argument.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopOrderSubmitView;

public final class OrderSubmitTextInfo {
    public String label;
    public String text;

    public OrderSubmitTextInfo(WeShopOrderSubmitView paramWeShopOrderSubmitView) {
    }
}
