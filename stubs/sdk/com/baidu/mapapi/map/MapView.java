/*
 * Stand-in for the Baidu map SDK's map view (com.baidu.mapapi.map.MapView): an empty view with
 * the lifecycle calls that the app makes.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

	public MapView(Context context) {
		super(context);
	}

	public void onPause() {
	}

	public void onRestoreInstanceState(Bundle state) {
	}
}
