/*
 * Holds the name TextView of one category row; the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3171282.view.WeShopAroundView;

/*
 * popup listview item
 */
public final class AroundCategoryViewHolder {

	public AroundCategoryViewHolder(WeShopAroundView aroundView) {
	}

	TextView nameText;
}
