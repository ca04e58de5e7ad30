/*
 * Click listener that starts a MessageSendTask on a new thread for each click and passes it this
 * host, whose view field holds the message list view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopMessageHistroyListView;

/**
 * The send button of the message screen.
 */
public final class MessageHistoryHost implements View.OnClickListener {
	final WeShopMessageHistroyListView view;

	public MessageHistoryHost(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View button) {
		new Thread(new MessageSendTask(this)).start();
	}
}
