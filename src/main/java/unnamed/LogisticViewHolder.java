/*
 * Holds one logistics row's four views, kept as the row tag by LogisticAdapter; the constructor
 * ignores its argument.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3171282.view.WeShopLogisticView;

public final class LogisticViewHolder {
	TextView dayLabel;
	TextView timeText;
	TextView descText;
	RelativeLayout background;

	LogisticViewHolder(WeShopLogisticView view) {
	}
}
