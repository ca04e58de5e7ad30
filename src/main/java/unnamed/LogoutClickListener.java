package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3171282.OptionListActivity;

/** Click listener for logout button. 
 * 注销对话框中采取注销的按钮监听器
 * 
 */
final class LogoutClickListener implements DialogInterface.OnClickListener {
	/** 注销对话框监听器 */
	final LogoutDialogHost host;
	
	/** Constructor
	 * 构造函数
	 * @param host LogoutDialogHost instance
	 *  */
	LogoutClickListener(LogoutDialogHost host) {
		// Kept so LogoutRunnable and its result runnables can reach the activity through
		// host.adapter.activity. They dismiss the progress shown on click.
		this.host = host;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		//show progress indicator
		//显示进度指示
		OptionListActivity.getProgressDialog(host.adapter.activity).show();
		//send logout request
		//发送注销请求
		new Thread(new LogoutRunnable(this)).start();
	}
}
