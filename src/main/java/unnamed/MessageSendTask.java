/*
 * Sends the text in the message input to the server's message-add endpoint and posts the outcome
 * to the history view's handler: MessageAddedTask on success, MessageSendFailedTask otherwise. Any
 * exception is only logged, so nothing is shown.
 */
package unnamed;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class MessageSendTask implements Runnable {
	final MessageHistoryHost owner;

	public MessageSendTask(MessageHistoryHost owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.owner.view);
			String query = WeShopMessageHistroyListView.getSendParams(this.owner.view).query;
			String message = WeShopMessageHistroyListView.getMessageInput(this.owner.view).getMessage();
			// The message is URL-encoded so spaces or '&' in it cannot break the query string.
			String url = ServerConfig.getServerUrl(activity, "") + "/weshop/user/WsMsgAdd."
					+ ServerConfig.pageExtension + "?" + query + "&Msg="
					+ URLEncoder.encode(message)
					+ ServerConfig.getCommonParams(activity);
			SendResponse response = new SendResponse(HttpClient.request(activity,
					url, 0, true, false));
			if (!response.status.success){
				WeShopMessageHistroyListView.getHandler(this.owner.view)
						.post(new MessageSendFailedTask(this, response));
			}else {
				WeShopMessageHistroyListView.getHandler(this.owner.view)
						.post(new MessageAddedTask(this, response));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
