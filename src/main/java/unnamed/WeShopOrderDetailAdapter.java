/*
 * List adapter for an order's detail screen, which turns each entry of the order's items into a
 * row whose type is chosen per entry. An entry with a product gets a product row with its image,
 * texts and up to two action buttons. An entry without one gets a footer row filled from the
 * order's summary and footer. Click listeners are created fresh on every bind, so each holds the
 * entry it was bound with.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopOrderDetailPage;

public final class WeShopOrderDetailAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private OrderDetail orderData;
	
	BaseActivity activity;

	public WeShopOrderDetailAdapter(WeShopOrderDetailPage weShopOrderDetailPage, BaseActivity baseActivity,
			OrderDetail detailsData) {
		this.activity = baseActivity;
		this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		orderData = detailsData;
	}

	@Override
	public final int getCount() {
		return orderData.items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return orderData.items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// The position doubles as the id, so ids are not stable when the items change.
		return position;
	}

	@Override
	public final View getView(final int position, final View contentView, final ViewGroup parent) {
		View convertView = contentView;
		final OrderItem orderItem = this.orderData.items.get(position);
		// A null entry binds nothing and returns the view that was passed in, which may itself be
		// null.
		if (orderItem != null) {
			if (orderItem.product != null) {
				OrderItemHolder holder = null;
				// A view is reused only when it carries a tag; otherwise the layout is inflated
				// afresh and each child view is looked up into a new holder.
				if ((contentView == null) || (contentView.getTag() == null)) {
					holder = new OrderItemHolder(this);
					convertView = inflater.inflate(R.layout.weshop_order_detail_item, null);
					holder.icon = (ImageView) convertView.findViewById(R.id.weshop_order_detail_item_product_icon);
					holder.badge = (TextView) convertView.findViewById(R.id.weshop_order_detail_item_product_badge);
					holder.title = (TextView) convertView.findViewById(R.id.weshop_order_detail_item_product_title);
					holder.property = (TextView) convertView.findViewById(R.id.weshop_order_detail_item_property);
					holder.price = (TextView) convertView.findViewById(R.id.weshop_order_detail_item_price);
					holder.quantity = (TextView) convertView.findViewById(R.id.weshop_order_detail_item_quantity);
					holder.firstButton = (TextView) convertView.findViewById(R.id.weshop_order_detail_item_button_first);
					holder.secondButton = (TextView) convertView.findViewById(R.id.weshop_order_detail_item_button_second);

				} else {
					holder = (OrderItemHolder) convertView.getTag();
				}
				activity.imageLoader.loadImage(this.activity, AppUtils.buildImageUrl(this.activity, orderItem.imageUrl, 0, 0),
						holder.icon, 0, 0, null, 0);
				// The badge is hidden for a null or empty string and shown with its text
				// otherwise, which also resets a reused row.
				if ((orderItem.badge == null) || orderItem.badge.equals("")) {
					holder.badge.setVisibility(View.GONE);
				} else {
					holder.badge.setVisibility(View.VISIBLE);
					holder.badge.setText(orderItem.badge);
				}
				holder.title.setText(orderItem.name);
				holder.property.setText(orderItem.spec);
				holder.price.setText(orderItem.price.format());
				// The quantity label is the resource string followed by the number, so a quantity
				// of 3 appears as that string with 3 appended.
				holder.quantity.setText(this.activity.getString(R.string.weshop_order_detail_quantity) + orderItem.quantity);

				if (orderItem.actions != null) {

					// Only the first two actions get buttons. A button is hidden when its action
					// is missing or null, and a third or later action is never shown.
					if ((orderItem.actions.size() > 0) && (orderItem.actions.get(0) != null)) {
						holder.firstButton.setVisibility(View.VISIBLE);
						holder.firstButton.setText(orderItem.actions.get(0).title);

						// Action types 244 and 245 get the secondary background with yellow text;
						// every other type gets the default button with white text.
						switch (orderItem.actions.get(0).actionType) {
						case 244:
						case 245:
							holder.firstButton.setBackgroundResource(R.drawable.store_flash_btn_secondary);
							holder.firstButton.setTextColor(this.activity.getResources()
									.getColor(R.color.store_flash_purchase_yellow));
							break;
						default:
							holder.firstButton.setBackgroundResource(R.drawable.store_flash_btn);
							holder.firstButton.setTextColor(Color.WHITE);

						}

						// The listener gets the whole order item, not the single action.
						holder.firstButton.setOnClickListener(new OrderActionClickListener(this, orderItem));
					} else {
						holder.firstButton.setVisibility(View.GONE);
					}

					if ((orderItem.actions.size() > 1) && (orderItem.actions.get(1) != null)) {
						holder.secondButton.setVisibility(View.VISIBLE);
						holder.secondButton.setText(orderItem.actions.get(1).title);
						switch (orderItem.actions.get(1).actionType) {
						case 244:
						case 245:
							holder.secondButton.setBackgroundResource(R.drawable.store_flash_btn_secondary);
							holder.secondButton.setTextColor(this.activity.getResources()
									.getColor(R.color.store_flash_purchase_yellow));
							break;
						default:
							holder.secondButton.setBackgroundResource(R.drawable.store_flash_btn);
							holder.secondButton.setTextColor(Color.WHITE);

						}

						holder.secondButton.setOnClickListener(new OrderActionSecondClickListener(this, orderItem));
					} else {
						holder.secondButton.setVisibility(View.GONE);
					}

				} else {
					// A null actions list hides both buttons.
					holder.firstButton.setVisibility(View.GONE);
					holder.secondButton.setVisibility(View.GONE);
				}
				// The whole product row gets an OrderItemClickListener bound to this entry.
				convertView.setOnClickListener(new OrderItemClickListener(this, orderItem));
			} else {
				OrderSummaryHolder holder = null;
				if ((contentView == null) || (contentView.getTag() == null)) {
					holder = new OrderSummaryHolder(this);
					convertView = inflater.inflate(R.layout.weshop_order_detail_footer, null);
					holder.itemCount = (TextView) convertView.findViewById(R.id.weshop_order_detail_footer_itemNumber);
					holder.productPrice = (TextView) convertView.findViewById(R.id.weshop_order_detail_footer_productPrice);
					holder.fare = (TextView) convertView.findViewById(R.id.weshop_order_detail_footer_fare);
					holder.status = (TextView) convertView.findViewById(R.id.weshop_order_detail_footer_status);
					holder.amount = (TextView) convertView.findViewById(R.id.weshop_order_detail_footer_amount);

				} else {
					holder = (OrderSummaryHolder) convertView.getTag();
				}
				// These values are the same for every footer row, since they come from the order
				// rather than from the entry.
				holder.itemCount.setText(this.orderData.summary.itemCount);
				holder.productPrice.setText(this.orderData.summary.productPrice);
				holder.fare.setText(this.orderData.summary.fare);
				holder.status.setText(this.orderData.footer.status);
				holder.amount.setText(this.orderData.footer.amount);
			}
		}

		return convertView;
	}

}
