/*
 * Holds the views of a coupon summary row so CouponAdapter can reuse recycled rows; the
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3171282.MyCouponActivity;

public final class CouponItemHolder {

	ImageView icon;
	TextView title;
	TextView info;
	TextView extra;
	TextView range;

	CouponItemHolder(MyCouponActivity activity) {
	}

}
