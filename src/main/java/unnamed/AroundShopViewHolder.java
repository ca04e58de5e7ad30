/*
 * Caches the avatar, badge and text views of one shop row, so a recycled row skips findViewById;
 * the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3171282.component.RoundImageView;
import cn.zhui.client3171282.view.WeShopAroundView;

/*
 * listview item
 */
public final class AroundShopViewHolder {

	public AroundShopViewHolder(WeShopAroundView weShopAroundView) {
	}

	RoundImageView avatar;
	TextView discountBadge;
	TextView hoursText;
	TextView nameText;
	TextView addressText;
}
