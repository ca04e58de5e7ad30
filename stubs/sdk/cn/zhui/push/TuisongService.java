/*
 * Stand-in for the push SDK's background service (cn.zhui.push.TuisongService), which can't be
 * had: a service that starts and stops and does nothing else.
 */
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TuisongService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
