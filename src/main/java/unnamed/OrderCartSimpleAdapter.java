/*
 * Builds one text row for each CouponItem in a list. Every row uses the same coupon-row layout, so
 * any recycled view can be reused without checking its kind. Each row view carries an
 * OrderCartSimpleViewHolder as its tag, and the row text is chosen from the coupon type using
 * format strings from resources.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class OrderCartSimpleAdapter extends BaseAdapter {
    private Context context;
    private ArrayList items;
    private LayoutInflater inflater;
    private WeShopOrderCartView shopView;

    /**
     * Keeps the caller's list itself, not a copy, and the cart view supplies the resources for the
     * format strings of types 1 and 3.
     */
    public OrderCartSimpleAdapter(WeShopOrderCartView shopView, Context context, ArrayList items) {
        this.shopView = shopView;
        this.items = items;
        this.context = context;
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
        OrderCartSimpleViewHolder localOrderCartSimpleViewHolder;
        if (paramView == null) {
            localOrderCartSimpleViewHolder = new OrderCartSimpleViewHolder(this.shopView);
            // Inflated with no parent. The holder is attached as the tag so the next call with
            // this view can read it back.
            paramView = this.inflater.inflate(R.layout.ord_coupon_row, null);
            localOrderCartSimpleViewHolder.textView = ((TextView) paramView.findViewById(R.id.item_text));
            paramView.setTag(localOrderCartSimpleViewHolder);
        } else {
            localOrderCartSimpleViewHolder = (OrderCartSimpleViewHolder) paramView.getTag();
        }
        // The TextView is looked up again on every call, for new and recycled views alike, so the
        // holder's field always points into the view being returned.
        localOrderCartSimpleViewHolder.textView = ((TextView) paramView.findViewById(R.id.item_text));
        // Type 1 formats both condition and benefit amounts, type 3 only the benefit, and type 0
        // uses a fixed string. Any other type clears the text that a recycled row kept.
        if (localCouponItem.type == 1) {
            // The format arguments are passed as the condition amount first and the benefit amount
            // second, and the resource string's placeholders take them in that order.
            localOrderCartSimpleViewHolder.textView.setText(String.format(
                    this.shopView.getResources().getString(R.string.ord_coupon_spend_save), new Object[] { localCouponItem.condition.amount,
                            localCouponItem.benefit.amount }));
        } else if (localCouponItem.type == 3) {
            localOrderCartSimpleViewHolder.textView.setText(String.format(
                    this.shopView.getResources().getString(R.string.ord_coupon_save), new Object[] { localCouponItem.benefit.amount }));
        } else if (localCouponItem.type == 0) {
            localOrderCartSimpleViewHolder.textView.setText(this.context.getResources().getString(R.string.ord_coupon_none));
        } else {
            localOrderCartSimpleViewHolder.textView.setText("");
        }
        return paramView;
    }
}
