package unnamed;

import cn.zhui.client3171282.view.WeShopPersonalCenterView;

/**
 * Hides the loading view. 8 is View.GONE, so the view also stops taking layout space.
 */
public final class PersonalCenterHideTask implements Runnable {
    private WeShopPersonalCenterView centerView;

    public PersonalCenterHideTask(WeShopPersonalCenterView paramWeShopPersonalCenterView) {
        this.centerView = paramWeShopPersonalCenterView;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingView(this.centerView).setVisibility(8);
    }
}
