/*
 * Adds a successfully sent message to the history list and clears the input. Before adding, it
 * compares the message time with the view's last stored time and blanks the message's time when it
 * is under 20 minutes later, so timestamps appear only after a gap. The first message creates the
 * adapter; later ones redraw the list and scroll to its end.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageAddedTask implements Runnable {
	private MessageSendTask task;
	private SendResponse response;

	MessageAddedTask(MessageSendTask task, SendResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		try {
			long lastTime;
			if ((WeShopMessageHistroyListView.getLastTime(this.task.owner.view) == null)
					|| (WeShopMessageHistroyListView.getLastTime(this.task.owner.view).equals(""))) {
				// With no previous time the baseline is 0 ms, so the gap is huge and the time
				// stays visible.
				lastTime = 0L;
			}else {
				lastTime = WeShopMessageHistroyListView.getTimeFormat(this.task.owner.view)
						.parse(WeShopMessageHistroyListView.getLastTime(this.task.owner.view)).getTime();
			}
			long minutes = (WeShopMessageHistroyListView.getTimeFormat(this.task.owner.view).parse(this.response.message.time)
					.getTime() - lastTime) / 1000L / 60L;
			WeShopMessageHistroyListView.setLastTime(this.task.owner.view, this.response.message.time);
			// Hide the timestamp of messages sent within 20 minutes of the previous one
			if (minutes < 20L)
				this.response.message.time = "";

		} catch (ParseException e) {
			// On a parse failure the message keeps its time and is still added below; the stored
			// last time may stay unchanged.
			e.printStackTrace();
		}
		WeShopMessageHistroyListView.getMessageList(this.task.owner.view).add(this.response.message);
		if (this.task.owner.view.adapter == null) {
			this.task.owner.view.adapter = new MessageAdapter(
					this.task.owner.view,
					WeShopMessageHistroyListView.getActivity(this.task.owner.view),
					WeShopMessageHistroyListView.getMessageList(this.task.owner.view));
			WeShopMessageHistroyListView
					.getListView(this.task.owner.view).setAdapter(this.task.owner.view.adapter);
		} else {
			this.task.owner.view.adapter.notifyDataSetChanged();
			WeShopMessageHistroyListView.getListView(this.task.owner.view).setSelection(-1 + WeShopMessageHistroyListView
					.getMessageList(this.task.owner.view).size());
		}
		WeShopMessageHistroyListView.getMessageInput(this.task.owner.view).setMessage("");
	}
}
