/*
 * Holds the icon, title and range views of a simple type 2 coupon row for reuse by CouponAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3171282.MyCouponActivity;

public final class CouponSimpleHolder {
	
	ImageView icon;
	TextView title;
	TextView range;
	
	CouponSimpleHolder(MyCouponActivity activity) {
	}
	
}
