package unnamed;

import android.content.Intent;

import cn.zhui.client3171282.view.WeShopMyOrderView;

public final class ItemListResultListener implements ActivityResultListener {
	private WeShopMyOrderView orderView;

	public ItemListResultListener(WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode 60235 reloads; requestCode is ignored. The list is cleared and the page set
		// to 1 before the reload thread starts.
		if (resultCode == 60235) {
			WeShopMyOrderView.getOrders(this.orderView).clear();
			WeShopMyOrderView.setPage(this.orderView, 1);
			new Thread(WeShopMyOrderView.getLoader(this.orderView)).start();
		}
	}

}
