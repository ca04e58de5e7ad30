/*
 * Builds the list rows for the cart's CartItem entries and picks one of two row layouts for each
 * entry. An entry with a non-empty name gets a row with its name, its price and an EditText
 * watched by an OrderCartTextWatcher. Any other entry gets a spec row with spec, count, size,
 * color, tag and discount. When that entry has coupons, the row also shows coupon state read from
 * the cart view's optionMap and couponMap. Each row view carries an OrderCartViewHolder as its
 * tag, and the holder fields that are non-null tell getView which layout a recycled view holds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class OrderCartAdapter extends BaseAdapter {
    private BaseActivity activity;
    /**
     * This empty list is held only until the constructor replaces it with the caller's list.
     */
    private ArrayList cartItems = new ArrayList();
    final WeShopOrderCartView cartView;
    /**
     * A value of -1 means no row. Any other value is the one position whose EditText gets focus
     * back during binding.
     */
    int focusedPosition = -1;
    private LayoutInflater inflater;

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to that list show up in
     * getCount and getView. getView reads optionMap, couponMap and the currency symbol from the
     * cart view given here.
     */
    public OrderCartAdapter(WeShopOrderCartView paramWeShopOrderCartView, ArrayList paramArrayList,
            BaseActivity paramBaseActivity) {
        this.cartView = paramWeShopOrderCartView;
        this.activity = paramBaseActivity;
        this.cartItems = paramArrayList;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public final int getCount() {
        return this.cartItems.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.cartItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position is returned as the id, so the third row has id 2.
        return position;
    }

    @Override
    public final View getView(int position, View paramView, ViewGroup paramViewGroup) {
        OrderCartViewHolder localOrderCartViewHolder;
        // With no view to recycle, the entry's name chooses the layout: a non-null, non-empty name
        // gives the named row, and null or "" gives the spec row.
        if (paramView == null) {
            View localView;
            if ((((CartItem) this.cartItems.get(position)).name != null)
                    && (!"".equals(((CartItem) this.cartItems.get(position)).name))) {
                localOrderCartViewHolder = new OrderCartViewHolder(this.cartView);
                // Only the named-row fields are filled here, and the null specView later marks
                // this view as a named row.
                localView = this.inflater.inflate(R.layout.ord_cart_named_row, null);
                localOrderCartViewHolder.nameView = ((TextView) localView.findViewById(R.id.ord_cart_name));
                localOrderCartViewHolder.priceView = ((TextView) localView.findViewById(R.id.ord_cart_price));
                localOrderCartViewHolder.quantityInput = ((EditText) localView.findViewById(R.id.ord_cart_remark));
            } else {
                localOrderCartViewHolder = new OrderCartViewHolder(this.cartView);
                // This holder leaves nameView null, which marks the view as a spec row when it
                // comes back for reuse.
                localView = this.inflater.inflate(R.layout.ord_cart_spec_row, null);
                localOrderCartViewHolder.specView = ((TextView) localView.findViewById(R.id.ord_cart_spec));
                localOrderCartViewHolder.countView = ((TextView) localView.findViewById(R.id.ord_cart_count));
                localOrderCartViewHolder.sizeView = ((TextView) localView.findViewById(R.id.ord_cart_size));
                localOrderCartViewHolder.colorView = ((TextView) localView.findViewById(R.id.ord_cart_color));
                localOrderCartViewHolder.discountView = ((TextView) localView.findViewById(R.id.ord_cart_discount));
                localOrderCartViewHolder.tagView = ((TextView) localView.findViewById(R.id.ord_cart_tag));
                localOrderCartViewHolder.couponsLayout = ((LinearLayout) localView.findViewById(R.id.ord_cart_options));
                localOrderCartViewHolder.couponsRow = ((RelativeLayout) localView.findViewById(R.id.ord_cart_coupon_row));
                localOrderCartViewHolder.secondRow = ((RelativeLayout) localView.findViewById(R.id.ord_cart_option_row));
                localOrderCartViewHolder.actionText = ((TextView) localView.findViewById(R.id.ord_cart_coupon_text));
                localOrderCartViewHolder.extraView = ((TextView) localView.findViewById(R.id.ord_cart_option_title));
            }
            // The holder is stored as the view's tag so that a recycled view hands back its
            // subviews without another findViewById.
            localView.setTag(localOrderCartViewHolder);
            paramView = localView;
        } else {
            // A recycled view may have been built for the other kind of entry, so its holder is
            // checked before the view is reused.
            localOrderCartViewHolder = (OrderCartViewHolder) paramView.getTag();
            // A named entry whose recycled holder has no nameView means the old view is a spec
            // row, so a named row is inflated in its place.
            if ((((CartItem) this.cartItems.get(position)).name != null) && (!"".equals(((CartItem) this.cartItems.get(position)).name))
                    && (localOrderCartViewHolder.nameView == null)) {
                localOrderCartViewHolder = new OrderCartViewHolder(this.cartView);
                paramView = this.inflater.inflate(R.layout.ord_cart_named_row, null);
                localOrderCartViewHolder.nameView = ((TextView) paramView.findViewById(R.id.ord_cart_name));
                localOrderCartViewHolder.priceView = ((TextView) paramView.findViewById(R.id.ord_cart_price));
                localOrderCartViewHolder.quantityInput = ((EditText) paramView.findViewById(R.id.ord_cart_remark));
                paramView.setTag(localOrderCartViewHolder);
            } else if (((((CartItem) this.cartItems.get(position)).name == null) || ("".equals(((CartItem) this.cartItems.get(position)).name)))
                    && (localOrderCartViewHolder.specView == null)) {
                // An unnamed entry on a recycled named row, which has no specView, gets a freshly
                // inflated spec row. When neither branch applies, the recycled view and its holder
                // are reused as they are.
                localOrderCartViewHolder = new OrderCartViewHolder(this.cartView);
                paramView = this.inflater.inflate(R.layout.ord_cart_spec_row, null);
                localOrderCartViewHolder.specView = ((TextView) paramView.findViewById(R.id.ord_cart_spec));
                localOrderCartViewHolder.countView = ((TextView) paramView.findViewById(R.id.ord_cart_count));
                localOrderCartViewHolder.sizeView = ((TextView) paramView.findViewById(R.id.ord_cart_size));
                localOrderCartViewHolder.colorView = ((TextView) paramView.findViewById(R.id.ord_cart_color));
                localOrderCartViewHolder.discountView = ((TextView) paramView.findViewById(R.id.ord_cart_discount));
                localOrderCartViewHolder.tagView = ((TextView) paramView.findViewById(R.id.ord_cart_tag));
                localOrderCartViewHolder.couponsLayout = ((LinearLayout) paramView.findViewById(R.id.ord_cart_options));
                localOrderCartViewHolder.couponsRow = ((RelativeLayout) paramView.findViewById(R.id.ord_cart_coupon_row));
                localOrderCartViewHolder.secondRow = ((RelativeLayout) paramView.findViewById(R.id.ord_cart_option_row));
                localOrderCartViewHolder.actionText = ((TextView) paramView.findViewById(R.id.ord_cart_coupon_text));
                localOrderCartViewHolder.extraView = ((TextView) paramView.findViewById(R.id.ord_cart_option_title));
                paramView.setTag(localOrderCartViewHolder);
            }
        }
        CartItem localCartItem = (CartItem) this.cartItems.get(position);
        if ((((CartItem) this.cartItems.get(position)).name != null)
                && (!"".equals(((CartItem) this.cartItems.get(position)).name))) {
            localOrderCartViewHolder.nameView.setText(localCartItem.name);
            // The price is shown as the currency symbol followed by two decimals, so a price of
            // 12.5 reads as the symbol plus "12.50". String.format uses the default locale, so the
            // decimal separator can vary.
            localOrderCartViewHolder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.cartView)
                    + String.format("%.2f", new Object[] { Double.valueOf(localCartItem.price) }));
            // A new touch listener carrying this row's position replaces the one set for the
            // view's previous position.
            localOrderCartViewHolder.quantityInput.setOnTouchListener(new OrderCartTouchListener(this,
                    position));
            // The watcher from the previous binding is removed first. Without this, edits here
            // would also reach the CartItem that old watcher was built for, and a new watcher
            // would pile up on every rebind.
            localOrderCartViewHolder.quantityInput.removeTextChangedListener(localOrderCartViewHolder.quantityWatcher);
            localOrderCartViewHolder.quantityWatcher = new OrderCartTextWatcher(this, localCartItem);
            localOrderCartViewHolder.quantityInput.addTextChangedListener(localOrderCartViewHolder.quantityWatcher);
            // Focus is cleared on every bind and given back only to the row at focusedPosition, so
            // a recycled EditText does not keep focus meant for another entry.
            localOrderCartViewHolder.quantityInput.clearFocus();
            if ((this.focusedPosition != -1) && (this.focusedPosition == position))
                localOrderCartViewHolder.quantityInput.requestFocus();
        } else {
            localOrderCartViewHolder.specView.setText(localCartItem.spec);
            // The count text is the number, then the piece string, then two spaces, so a count of
            // 3 gives "3", that string, and "  ".
            localOrderCartViewHolder.countView.setText(localCartItem.count + this.activity.getResources().getString(R.string.ord_piece) + "  ");
            localOrderCartViewHolder.sizeView.setText(localCartItem.size);
            localOrderCartViewHolder.colorView.setText(localCartItem.color.getText());
            if (localCartItem.hasCoupons) {
                localOrderCartViewHolder.secondRow.setVisibility(View.VISIBLE);
                // The title comes from entry 0 of this group's option list, so that list must hold
                // at least one entry here.
                localOrderCartViewHolder.extraView.setText(((OrderCartItemInfo) ((ArrayList) this.cartView.optionMap
                        .get(Integer.valueOf(localCartItem.groupId))).get(0)).title);
                localOrderCartViewHolder.couponsLayout.setVisibility(View.VISIBLE);
                int i;
                // The coupon row is shown only when the group's coupon list is non-empty, and
                // couponMap must hold a list for this groupId.
                if (((ArrayList) this.cartView.couponMap.get(localCartItem.groupId)).size() > 0) {
                    localOrderCartViewHolder.couponsRow.setVisibility(View.VISIBLE);
                    // The flag i records whether any coupon is selected. It stays 0 when none is,
                    // and that sends control to the fallback text below.
                    i = 0;
                    for (int j = 0; j < ((ArrayList) this.cartView.couponMap.get(localCartItem.groupId)).size(); j++) {
                        CouponItem localCouponItem = (CouponItem) ((ArrayList) this.cartView.couponMap
                                .get(localCartItem.groupId)).get(j);
                        // Selected coupons are handled in list order, so when several are selected
                        // the last one decides the text, the options' visibility and the selected
                        // coupon id.
                        if (localCouponItem.selected) {
                            switch (localCouponItem.type) {
                                // Type 0 is the no-coupon choice: the options are filled into
                                // couponsLayout and the selected coupon id becomes -1.
                                case 0:
                                    {
                                        localOrderCartViewHolder.actionText.setText(this.activity.getResources()
                                                .getString(R.string.ord_no_coupon_used));
                                        localOrderCartViewHolder.couponsLayout.setVisibility(View.VISIBLE);
                                        this.cartView.fillOptions((List) this.cartView.optionMap.get(Integer.valueOf(localCartItem.groupId)),
                                                localOrderCartViewHolder.couponsLayout);
                                        WeShopOrderCartView.setSelectedCouponId(this.cartView, -1);
                                        i = 1;
                                        // continue moves to the next coupon and skips the
                                        // assignment after the switch, which i = 1 above already
                                        // covers.
                                        continue;
                                    }
                                // Type 1 hides the options, shows the benefit amount with the
                                // coupon-off suffix and makes this coupon's id the selected one.
                                case 1:
                                    {
                                        localOrderCartViewHolder.couponsLayout.setVisibility(View.GONE);
                                        localOrderCartViewHolder.actionText.setText(localCouponItem.benefit.amount
                                                + this.activity.getResources().getString(R.string.ord_coupon_off));
                                        WeShopOrderCartView.setSelectedCouponId(this.cartView, localCouponItem.id);
                                        i = 1;
                                        continue;
                                    }
                                // Type 3 does the same with the off-price suffix, then breaks out
                                // of the switch to the i = 1 that follows it.
                                case 3:
                                    {
                                        localOrderCartViewHolder.couponsLayout.setVisibility(View.GONE);
                                        localOrderCartViewHolder.actionText.setText(localCouponItem.benefit.amount
                                                + this.activity.getResources().getString(R.string.ord_coupon_off_price));
                                        WeShopOrderCartView.setSelectedCouponId(this.cartView, localCouponItem.id);
                                        break;
                                    }
                                // Any other type changes no view but still counts as selected
                                // through the assignment after the switch.
                                default:
                                    break;
                            }
                            i = 1;
                        }
                    }
                } else {
                    localOrderCartViewHolder.couponsRow.setVisibility(View.GONE);
                    i = 0;
                }
                // When nothing is selected, a group with more than one option shows the no-coupon
                // text and fills in the options. A group with one option or none shows the
                // no-offers text instead.
                if (i == 0) {
                    if (((ArrayList) this.cartView.optionMap.get(localCartItem.groupId)).size() > 1) {
                        localOrderCartViewHolder.actionText.setText(this.activity.getResources().getString(R.string.ord_no_coupon_used));
                        this.cartView.fillOptions((List) this.cartView.optionMap.get(Integer.valueOf(localCartItem.groupId)),
                                localOrderCartViewHolder.couponsLayout);
                    } else {
                        localOrderCartViewHolder.actionText.setText(this.activity.getResources().getString(R.string.ord_no_offers));
                    }
                }
            } else {
                // All three coupon containers are hidden so that a recycled row does not show
                // another entry's coupon area.
                localOrderCartViewHolder.couponsLayout.setVisibility(View.GONE);
                localOrderCartViewHolder.secondRow.setVisibility(View.GONE);
                localOrderCartViewHolder.couponsRow.setVisibility(View.GONE);
            }
            // This listener is set even when the coupon row is hidden, and it captures this entry
            // so that a tap opens the dialog for the entry's group.
            localOrderCartViewHolder.couponsRow.setOnClickListener(new OrderCartItemClickListener(this,
                    localCartItem));
            // A tagType or discountType of 0 hides that view, and any other value shows the
            // entry's text in it.
            if (localCartItem.tagType == 0) {
                localOrderCartViewHolder.tagView.setVisibility(View.GONE);
            } else {
                localOrderCartViewHolder.tagView.setVisibility(View.VISIBLE);
                localOrderCartViewHolder.tagView.setText(localCartItem.tag);
            }
            if (localCartItem.discountType == 0) {
                localOrderCartViewHolder.discountView.setVisibility(View.GONE);
            } else {
                localOrderCartViewHolder.discountView.setVisibility(View.VISIBLE);
                localOrderCartViewHolder.discountView.setText(localCartItem.discount);
            }
        }
        // Returns the view that carries the holder bound above, whether that view was recycled or
        // newly inflated.
        return paramView;
    }
}
