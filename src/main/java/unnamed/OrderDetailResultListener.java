package unnamed;

import android.content.Intent;

import cn.zhui.client3171282.view.WeShopOrderDetailPage;

public final class OrderDetailResultListener implements ActivityResultListener {
    final WeShopOrderDetailPage page;

    public OrderDetailResultListener(WeShopOrderDetailPage paramWeShopOrderDetailPage) {
        this.page = paramWeShopOrderDetailPage;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 60235 is acted on, and handed on to the caller. The request code and the intent are never read.
        if (resultCode == 60235) {
            WeShopOrderDetailPage.getHostActivity(this.page).setResult(resultCode);
            new Thread(new OrderDetailPayTask(this, resultCode)).start();
        }
    }
}
