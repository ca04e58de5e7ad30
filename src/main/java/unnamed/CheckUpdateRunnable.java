/*
 * Asks the server for update information and reports the outcome through the activity's handler,
 * which runs ShowUpdateDialogRunnable, ShowUpdateResultRunnable or ShowUpdateErrorRunnable. The
 * request URL joins the server address, the update page with the configured extension, and the
 * common parameters. On success the dialog gets a text built from the current app name, the new
 * version and its release date, plus the download link.
 */
package unnamed;

import cn.zhui.client3171282.R;

/** Runnable for checking update. 检测升级的代码
 * 
 */
final class CheckUpdateRunnable implements Runnable {
	/** 检测升级请求监听器 */
	final UpdateCheckHost host;
	
	/** Constructor
	 * 构造函数
	 * @param host UpdateCheckHost instance
	 * */
	CheckUpdateRunnable(UpdateCheckHost host) {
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
			String url = ServerConfig.getServerUrl(host.adapter.activity, "") + "/utility/Update." + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(host.adapter.activity);
			UpdateResult result = new UpdateResult(HttpClient.request(host.adapter.activity, url, 0, true, true));
			// A response whose status is not successful is passed whole, so its status can be
			// shown.
			if (result.status.success) {
				//display prompt
				String message = host.adapter.activity.getString(R.string.version) + "：" + host.adapter.activity.getString(R.string.app_full_name) + "\n" + 
						host.adapter.activity.getString(R.string.new_version) + "：" + result.version + "\n" + host.adapter.activity.getString(R.string.releasedate) + "：" + result.releaseDate;
				String downloadUrl = result.downloadUrl;
				host.adapter.activity.handler.post(new ShowUpdateDialogRunnable(this, message, downloadUrl));
			} else {
				//show result
				host.adapter.activity.handler.post(new ShowUpdateResultRunnable(this, result));
			}
		} catch (Exception ex) { //if exception occurs
			// Any exception, from building the URL, the request or parsing, goes to the error
			// runnable.
			host.adapter.activity.handler.post(new ShowUpdateErrorRunnable(this, ex));
		}
	}
}
