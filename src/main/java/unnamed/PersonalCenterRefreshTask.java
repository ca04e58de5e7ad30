/*
 * Calls the personal center view's refresh routine each time it is run.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable {
    private WeShopPersonalCenterView centerView;

    public PersonalCenterRefreshTask(WeShopPersonalCenterView paramWeShopPersonalCenterView) {
        this.centerView = paramWeShopPersonalCenterView;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.refresh(this.centerView);
    }
}
