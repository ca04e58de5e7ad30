/*
 * Holds a full-size Baidu MapView and gives the activity pause and state helpers built on this
 * view.
 */
package cn.zhui.client3171282.view;

import android.widget.LinearLayout;

import com.baidu.mapapi.map.MapView;

import cn.zhui.client3171282.BaseActivity;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapStateHelper;

/**
 * The map list screen: the map, which the screen's pause and restored state reach.
 */
public class CListMapView extends LinearLayout {
	/**
	 * Static, so each new CListMapView replaces it, and getInstance returns the map of the most
	 * recently built one.
	 */
	private static MapView instance;

	public CListMapView(BaseActivity activity) {
		super(activity);
		instance = new MapView(activity);
		addView(instance, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.mapPauseHelper = new CListMapPauseHelper(this);
		activity.mapStateHelper = new CListMapStateHelper(this);
	}

	public static MapView getInstance() {
		return instance;
	}
}
