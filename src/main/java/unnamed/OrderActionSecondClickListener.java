package unnamed;

import android.view.View;

/**
 * Opens the action of an order detail's second action button.
 */
final class OrderActionSecondClickListener implements View.OnClickListener {
	private WeShopOrderDetailAdapter adapter;
	private OrderItem item;

	OrderActionSecondClickListener(WeShopOrderDetailAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(adapter.activity, item.actions.get(1), null);
	}
}
