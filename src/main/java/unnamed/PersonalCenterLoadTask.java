/*
 * Fetches an ImageLoadResult for the action parameter in the personal center's user state. When
 * the result's status reports success, it posts a PersonalCenterUpdateTask to the view's UI
 * handler. A failed status changes nothing on screen, and an exception is only printed.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask implements Runnable {
    final WeShopPersonalCenterView centerView;

    public PersonalCenterLoadTask(WeShopPersonalCenterView paramWeShopPersonalCenterView) {
        this.centerView = paramWeShopPersonalCenterView;
    }

    @Override
    public final void run() {
        try {
            ImageLoadResult localImageLoadResult = ApiClient.fetchImageLoadResult(
                    WeShopPersonalCenterView.getHostActivity(this.centerView),
                    WeShopPersonalCenterView.getUserState(this.centerView).action.actionParam);
            if (localImageLoadResult.status.success) {
                WeShopPersonalCenterView.getUiHandler(this.centerView).post(new PersonalCenterUpdateTask(this, localImageLoadResult));
                return;
            }
        } catch (Exception localException) {
            localException.printStackTrace();
            return;
        }
    }
}
