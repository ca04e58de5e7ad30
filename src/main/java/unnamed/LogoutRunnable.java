package unnamed;

/** Runnable for sending logout request. 注销的代码
 * 
 */
final class LogoutRunnable implements Runnable {
	/** 注销监听器 */
	final LogoutClickListener host;
	
	/** Constructor 构造函数 */
	LogoutRunnable(LogoutClickListener host) {
		this.host = host;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		try {
			//send request
			//发送请求并接收应答
			String url = ServerConfig.getServerUrl(host.host.adapter.activity, "") + "/weshop/login/WsUserLogout." + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(host.host.adapter.activity);
			// Only the StatusInfo object of the response decides success. Either result is handed
			// to the activity's handler.
			AppConfig result = new AppConfig(HttpClient.request(host.host.adapter.activity, url, 0, true, false).getObject("StatusInfo"));
			if (result.success) {
				host.host.adapter.activity.handler.post(new LogoutSuccessRunnable(this));
			} else {
				host.host.adapter.activity.handler.post(new LogoutFailRunnable(this));
			}
		} catch (Exception ex) { //if exception occurs
			// Exceptions are logged here and handed to the activity's handler as a failure.
			ex.printStackTrace();
			host.host.adapter.activity.handler.post(new LogoutFailRunnable(this));
		}
	}
}
