/*
 * Holds a name, a title and an integer type; OrderCartAdapter reads only the title.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopOrderCartView;

public final class OrderCartItemInfo {
    public String name;
    public String title;
    public int type;

    public OrderCartItemInfo(WeShopOrderCartView paramWeShopOrderCartView) {
    }
}
