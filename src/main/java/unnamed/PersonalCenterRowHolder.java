/*
 * Plain holder of references to the row, icon, title and value views of a first and a second entry
 * in a personal center row; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3171282.view.WeShopPersonalCenterView;

public final class PersonalCenterRowHolder {
	LinearLayout firstRow;
	ImageView firstIcon;
	TextView firstTitle;
	TextView firstValue;
	LinearLayout secondRow;
	ImageView secondIcon;
	TextView secondTitle;
	TextView secondValue;

	PersonalCenterRowHolder(WeShopPersonalCenterView weShopPersonalCenterView) {
	}
}
