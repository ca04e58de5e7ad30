/*
 * Stores each new location fix on the activity and publishes it to ServerConfig as
 * "latitude,longitude" text, for example "31.2,121.5". Until a configuration exists, it drives the
 * first content load. A fix or a disabled provider starts the load thread unless loading is
 * already flagged, and a network fix also stops further updates.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import cn.zhui.client3171282.main;

public final class LocationUpdateListener implements LocationListener {
	private main activity;

	public LocationUpdateListener(main activity) {
		super();
		this.activity = activity;
	}

	public final void onLocationChanged(Location location) {
		// 保存当前定位并更新位置信息
		main.setLocation(activity, location);
		ServerConfig.locationText = main.getLocation(activity).getLatitude() + "," +
				main.getLocation(activity).getLongitude();
		if (main.getConfig(activity) == null) {
			AppUtils.log("locationManager.removeUpdates");
			// 尚未加载配置时，网络定位成功后停止定位更新
			if ("network".equals(location.getProvider())) {
				main.getLocationManager(activity).removeUpdates(this);
				
			}

			// 启动加载
			if (!main.isLoading(activity)) {
				AppUtils.log("loadContent 3");
				main.setLoading(activity, true);
				new Thread(main.getLoadRunnable(activity)).start();
			}
		}
	}

	public final void onStatusChanged(String provider, int status, Bundle bundle) {
		// Status codes 0, 1 and 2 are only logged, and any other value is ignored.
		switch (status) {
		case 0:
			AppUtils.logDebug("GPS", "当前GPS状态为服务区外状态");
			break;

		case 1:
			AppUtils.logDebug("GPS", "当前GPS状态为暂停服务状态");
			break;

		case 2:
			AppUtils.logDebug("GPS", "当前GPS状态为可见状态");
			break;
		}

	}

	public final void onProviderEnabled(String s) {
	}

	public final void onProviderDisabled(String s) {
		if (main.getConfig(activity) == null && !main.isLoading(activity)) {
			main.setLoading(activity, true);
			new Thread(main.getLoadRunnable(activity)).start();
		} 
	}
}
