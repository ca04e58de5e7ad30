/*
 * Builds one text row for each CouponItem shown on the order submit view, all from one coupon-row
 * layout, so recycled views are reused without checking their kind. Each row view's tag is an
 * OrderSubmitViewHolder, and the text for coupon types 1 and 3 comes from format strings in the
 * submit view's resources.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class OrderSubmitAdapter extends BaseAdapter {
    private Context context;
    private ArrayList items;
    private LayoutInflater inflater;
    private WeShopOrderSubmitView shopView;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show up in
     * getCount and getView.
     */
    public OrderSubmitAdapter(WeShopOrderSubmitView paramWeShopOrderSubmitView, Context paramContext,
            ArrayList paramArrayList) {
        this.shopView = paramWeShopOrderSubmitView;
        this.items = paramArrayList;
        this.context = paramContext;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View paramView, ViewGroup paramViewGroup) {
        CouponItem localCouponItem = (CouponItem) this.items.get(position);
        OrderSubmitViewHolder localOrderSubmitViewHolder;
        if (paramView == null) {
            localOrderSubmitViewHolder = new OrderSubmitViewHolder(this.shopView);
            // Inflated with no parent. The holder is stored as the tag so the next call with this
            // view can read it back.
            paramView = this.inflater.inflate(R.layout.ord_coupon_row, null);
            localOrderSubmitViewHolder.textView = ((TextView) paramView.findViewById(R.id.item_text));
            paramView.setTag(localOrderSubmitViewHolder);
        } else {
            localOrderSubmitViewHolder = (OrderSubmitViewHolder) paramView.getTag();
        }
        // The TextView is fetched again on every call, so the holder always points into the view
        // being returned, whether it is new or recycled.
        localOrderSubmitViewHolder.textView = ((TextView) paramView.findViewById(R.id.item_text));
        // Type 1 formats both condition and benefit amounts, type 3 only the benefit, and type 0
        // uses a fixed string. Any other type clears the text that a recycled row kept.
        if (localCouponItem.type == 1) {
            // The condition amount is passed first and the benefit amount second, and the resource
            // string's placeholders take them in that order.
            localOrderSubmitViewHolder.textView.setText(String.format(
                    this.shopView.getResources().getString(R.string.ord_coupon_spend_save), new Object[] { localCouponItem.condition.amount,
                            localCouponItem.benefit.amount }));
        } else if (localCouponItem.type == 3) {
            localOrderSubmitViewHolder.textView.setText(String.format(
                    this.shopView.getResources().getString(R.string.ord_coupon_save), new Object[] { localCouponItem.benefit.amount }));
        } else if (localCouponItem.type == 0) {
            localOrderSubmitViewHolder.textView.setText(this.context.getResources().getString(R.string.ord_coupon_none));
        } else {
            localOrderSubmitViewHolder.textView.setText("");
        }
        return paramView;
    }
}
