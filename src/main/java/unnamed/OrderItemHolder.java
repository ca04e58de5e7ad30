package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a product row in the order detail.
 */
final class OrderItemHolder {
	ImageView icon;
	TextView badge;
	TextView title;
	TextView property;
	TextView price;
	TextView quantity;
	TextView firstButton;
	TextView secondButton;

	OrderItemHolder(WeShopOrderDetailAdapter adapter) {
	}
}
