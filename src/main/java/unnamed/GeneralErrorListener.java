/*
 * Receives map SDK status callbacks, logging each error code and showing the map-error toast
 * through the application instance.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3171282.MyApplication;
import cn.zhui.client3171282.R;

import com.baidu.mapapi.MKGeneralListener;

public final class GeneralErrorListener implements MKGeneralListener
{
	public final void onGetNetworkState(int error)
	{
		AppUtils.logDebug("MyGeneralListener", "onGetNetworkState error is " + error);
		Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.around_map_error), Toast.LENGTH_LONG).show();
	}
	
	public final void onGetPermissionState(int error)
	{
		AppUtils.logDebug("MyGeneralListener", "onGetPermissionState error is " + error);
		// Only a permission value of 0 shows the toast and marks map permission as not granted;
		// any other value is only logged.
		if (error == 0)
		{
			Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.around_map_error), Toast.LENGTH_LONG).show();
			MyApplication.instance.mapPermissionOk = false;
		}
	}
}
