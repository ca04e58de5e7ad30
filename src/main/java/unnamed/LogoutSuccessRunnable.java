package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3171282.MyApplication;
import cn.zhui.client3171282.OptionListActivity;
import cn.zhui.client3171282.R;

/** Runnable when logout is sucessful.
 * 注销成功时的代码
 * 
 */
final class LogoutSuccessRunnable implements Runnable {
	/** 注销监听器 */
	private LogoutRunnable host;

	/** Constructor
	 * 构造函数
	 * @param host LogoutRunnable host instance
	 * */
	LogoutSuccessRunnable(LogoutRunnable host) {
		this.host = host;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		//change state to logout
		//改变状态为未登录
		MyApplication.isLoggedIn = false;
		// Result code 10099 carries the activity's isFromUserInfo flag back to the caller.
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo", host.host.host.adapter.activity.isFromUserInfo);
		host.host.host.adapter.activity.setResult(10099, intent);
		//display prompt
		//提示注销成功
		Toast.makeText(host.host.host.adapter.activity, host.host.host.adapter.activity.getString(R.string.successfulllogout), Toast.LENGTH_SHORT).show();
		//close this Activity
		//结束本Activity
		host.host.host.adapter.activity.finish();
		// Closes the progress shown when logout was clicked. finish() above only schedules the
		// close, so this still runs.
		OptionListActivity.getProgressDialog(host.host.host.adapter.activity).dismiss();
	}
}
