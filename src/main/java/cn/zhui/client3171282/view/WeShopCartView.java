/*
 * An empty LinearLayout with no children or state of its own.
 */
package cn.zhui.client3171282.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The shopping cart's list.
 */
public class WeShopCartView extends LinearLayout {
	public WeShopCartView(Context context) {
		super(context);
	}
}
