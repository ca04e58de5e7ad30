package unnamed;

import android.widget.TextView;

/**
 * The views of the order detail's summary row.
 */
final class OrderSummaryHolder {
	TextView itemCount;
	TextView productPrice;
	TextView fare;
	TextView status;
	TextView amount;

	OrderSummaryHolder(WeShopOrderDetailAdapter adapter) {
	}
}
