/*
 * Holds one account option's title and type; the type selects the row's click action and also
 * serves as its item id.
 */
package unnamed;

import cn.zhui.client3171282.OptionListActivity;

public final class OptionItem {
	String name = "";
	int type = 0;
	
	public OptionItem(OptionListActivity act, String s, int i) {
		name = s;
		type = i;
	}
}
