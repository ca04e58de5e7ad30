package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopPersonalCenterView;

/**
 * Hides the loading view. With View.GONE the view also stops taking layout space.
 */
public final class PersonalCenterHideTask implements Runnable {
    private WeShopPersonalCenterView centerView;

    public PersonalCenterHideTask(WeShopPersonalCenterView paramWeShopPersonalCenterView) {
        this.centerView = paramWeShopPersonalCenterView;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingView(this.centerView).setVisibility(View.GONE);
    }
}
