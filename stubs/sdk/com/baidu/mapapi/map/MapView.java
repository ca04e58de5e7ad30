/*
 * Stand-in for the Baidu map SDK's map view (com.baidu.mapapi.map.MapView): an empty view that
 * records the lifecycle calls it is handed.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	public boolean paused;
	public Bundle restoredState;

	public MapView(Context context) {
		super(context);
	}

	public void onPause() {
		paused = true;
	}

	public void onRestoreInstanceState(Bundle state) {
		restoredState = state;
	}
}
