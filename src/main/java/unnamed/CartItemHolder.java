/*
 * Holds the views of one cart row: check icon, thumbnail, several texts and two layouts. The
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3171282.view.WeShopCartView;

public final class CartItemHolder {
	ImageView checkIcon;
	ImageView thumbnail;
	TextView nameText;
	TextView priceText;
	TextView unitText;
	TextView stockText;
	TextView subtotalText;
	TextView countText;
	TextView tagText;
	LinearLayout detailLayout;
	LinearLayout itemLayout;

	CartItemHolder(WeShopCartView cartView) {}
}
