/*
 * Wraps a WeShopMyOrderView and forwards showOrder calls to it unchanged.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopMyOrderView;

public class WeShopOrderHelper
{
    public final WeShopMyOrderView view;

    public WeShopOrderHelper(WeShopMyOrderView view1)
    {
        view = view1;
    }

    public void showOrder(OrderInfo orderinfo)
    {
        view.showOrder(orderinfo);
    }
}
