/*
 * Plain holder of references to the views of a personal center header, with no behaviour of its
 * own; its fields are package-private so code in this package assigns and reads them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3171282.component.LayoutImageView;
import cn.zhui.client3171282.component.RoundImageView;
import cn.zhui.client3171282.view.WeShopPersonalCenterView;

public final class PersonalCenterHeaderHolder {
	RoundImageView avatar;
	LayoutImageView badgeImage;
	TextView nameView;
	TextView levelView;
	TextView tipView;
	TextView pointsView;
	LinearLayout container;
	ImageView arrowIcon;
	View divider;

	/**
	 * The view argument is not stored.
	 */
	PersonalCenterHeaderHolder(WeShopPersonalCenterView weShopPersonalCenterView) {
	}
}
