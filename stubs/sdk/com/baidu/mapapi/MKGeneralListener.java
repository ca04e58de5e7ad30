/*
 * Stand-in for the Baidu map SDK's listener of the map engine's network and key errors
 * (com.baidu.mapapi.MKGeneralListener).
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
