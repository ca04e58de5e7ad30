package unnamed;

import android.widget.Toast;

import cn.zhui.client3171282.OptionListActivity;
import cn.zhui.client3171282.R;

/** Runnable when failed to logout.
 * 注销失败时的代码
 * 
 */
final class LogoutFailRunnable implements Runnable {
	/** 注销监听器 */
	private LogoutRunnable host;
	
	/** Constructor
	 * 构造函数
	 * @param host LogoutRunnable host instance
	 * */
	LogoutFailRunnable(LogoutRunnable host) {
		this.host = host;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		//display prompt
		//提示注销失败
		Toast.makeText(host.host.host.adapter.activity, host.host.host.adapter.activity.getString(R.string.logoutfailed), Toast.LENGTH_SHORT).show();
		// Closes the progress shown when logout was clicked. The page stays open so the user can
		// try again.
		OptionListActivity.getProgressDialog(host.host.host.adapter.activity).dismiss();
	}
}
