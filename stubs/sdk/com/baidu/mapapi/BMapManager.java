/*
 * Stand-in for the Baidu map SDK's engine (com.baidu.mapapi.BMapManager): it keeps the listener
 * it is handed and reports nothing by itself.
 */
package com.baidu.mapapi;

import android.content.Context;

public final class BMapManager {
	public MKGeneralListener listener;

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		this.listener = listener;
		return true;
	}
}
