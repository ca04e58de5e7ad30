/*
 * Posted by MessageSendTask when the server reports failure; shows the response's status message
 * through the history view's error display, using its activity.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopMessageHistroyListView;

final class MessageSendFailedTask implements Runnable {
	private MessageSendTask task;
	private SendResponse response;

	MessageSendFailedTask(MessageSendTask task, SendResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		WeShopMessageHistroyListView.showError(this.task.owner.view,
				WeShopMessageHistroyListView.getActivity(this.task.owner.view), this.response.status.message);
	}
}
