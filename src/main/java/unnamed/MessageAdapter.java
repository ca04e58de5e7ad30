/*
 * Adapts a list of MessageItem objects to Android's two-line list rows. Each row puts the content
 * in the first line, aligned right when fromMe and left otherwise, and the time in the second
 * line. The time line is hidden when it is blank.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.view.WeShopMessageHistroyListView;

/**
 * Rows of a message history: the text, and its time when shown; own messages on the right.
 */
public final class MessageAdapter extends BaseAdapter {
	private final BaseActivity activity;
	/**
	 * Raw list: getView casts each element to MessageItem, so it must hold only MessageItem
	 * objects.
	 */
	private final ArrayList messages;

	public MessageAdapter(WeShopMessageHistroyListView view, BaseActivity activity, ArrayList messages) {
		this.activity = activity;
		this.messages = messages;
	}

	@Override
	public final int getCount() {
		return messages.size();
	}

	@Override
	public final Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the position; it is not tied to the message.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// A recycled row is reused as is; a new row is inflated only when none is passed in.
		if (view == null)
			view = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, null);
		MessageItem message = (MessageItem) messages.get(position);
		TextView text = (TextView) view.findViewById(android.R.id.text1);
		TextView time = (TextView) view.findViewById(android.R.id.text2);
		text.setText(message.content);
		text.setGravity(message.fromMe ? Gravity.RIGHT : Gravity.LEFT);
		time.setText(message.time);
		// An empty time uses GONE, so the row collapses to one line. A recycled row that had
		// hidden its time is made VISIBLE again.
		time.setVisibility(message.time.equals("") ? View.GONE : View.VISIBLE);
		return view;
	}
}
