/*
 * Holds the subviews of one OrderCartAdapter row. Only the fields of the inflated layout are set
 * and the rest stay null, which is how the adapter tells the two row kinds apart. quantityWatcher
 * keeps the attached watcher so it can be removed when the row is rebound.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3171282.view.WeShopOrderCartView;

public final class OrderCartViewHolder {
    TextView actionText;
    TextView colorView;
    TextView countView;
    LinearLayout couponsLayout;
    RelativeLayout couponsRow;
    TextView discountView;
    TextView extraView;
    TextView nameView;
    EditText quantityInput;
    OrderCartTextWatcher quantityWatcher;
    RelativeLayout secondRow;
    TextView sizeView;
    TextView specView;
    TextView priceView;
    TextView tagView;

    OrderCartViewHolder(WeShopOrderCartView paramWeShopOrderCartView) {
    }
}
