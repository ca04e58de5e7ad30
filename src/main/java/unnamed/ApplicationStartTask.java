/*
 * Clears the application's pending flag when run and keeps no other state.
 */
package unnamed;

import cn.zhui.client3171282.MyApplication;

public final class ApplicationStartTask implements Runnable {
	private MyApplication application;
	
	public ApplicationStartTask(MyApplication application) {
		this.application = application;
	}

	public final void run()
	{
		MyApplication.setPending(application, false);
	}
}
