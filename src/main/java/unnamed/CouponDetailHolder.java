/*
 * Holds the views of a detail coupon row so CouponAdapter can rebind a recycled row without
 * searching the layout again; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3171282.MyCouponActivity;

public final class CouponDetailHolder {
	
	ImageView icon;
	TextView title;
	TextView info;
	TextView summary;
	TextView note;
	TextView actionButton;
	TextView secondaryButton;
	TextView badge;
	
	CouponDetailHolder(MyCouponActivity activity) {
	}
	
}
