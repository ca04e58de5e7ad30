/*
 * List adapter over LogisticEntry objects for the logistics view, reusing row views through
 * LogisticViewHolder tags. The entry at position 0 gets its own background and text colour. Each
 * row shows the entry's day label, the time part of its date and its description.
 * LogisticRefresher fills in the day labels and swaps the list in through setItems before
 * notifying.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {
	private BaseActivity activity;
	private WeShopLogisticView view;
	private LayoutInflater inflater;
	private List items;

	public LogisticAdapter(WeShopLogisticView view, BaseActivity activity, List items) {
		this.view = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
		this.items = items;
	}

	public final void setItems(List items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LogisticViewHolder holder;
		// A recycled row without a tag is treated like a missing row and inflated anew.
		if ((convertView != null) && (convertView.getTag() != null)) {
			holder = (LogisticViewHolder) convertView.getTag();
		} else {
			holder = new LogisticViewHolder(this.view);
			convertView = this.inflater.inflate(R.layout.after_logistic_row, null);
			holder.dayLabel = ((TextView) convertView.findViewById(R.id.content_text));
			holder.timeText = ((TextView) convertView.findViewById(R.id.after_logistic_time));
			holder.descText = ((TextView) convertView.findViewById(R.id.item_text));
			holder.background = ((RelativeLayout) convertView.findViewById(R.id.after_logistic_bg));
			convertView.setTag(holder);
		}
		// Colours are set on both branches because a recycled row may still carry the styling of
		// another position.
		if (position == 0) {
			holder.background.setBackgroundResource(R.drawable.after_logistic_latest);
			holder.timeText.setTextColor(this.view.getResources().getColor(17170443));
			holder.descText.setTextColor(this.view.getResources().getColor(17170443));
		} else {
			holder.background.setBackgroundResource(R.drawable.after_logistic_entry);
			holder.timeText.setTextColor(Color.parseColor("#444649"));
			holder.descText.setTextColor(Color.parseColor("#444649"));
		}
		LogisticEntry entry = (LogisticEntry) this.items.get(position);
		// An empty label hides the view with GONE. Any other label makes it VISIBLE.
		if (entry.dayLabel.equals("")) {
			holder.dayLabel.setVisibility(View.GONE);
		} else {
			holder.dayLabel.setVisibility(View.VISIBLE);
			holder.dayLabel.setText(entry.dayLabel);
		}
		// Keeps the text between the first space and the last colon, so a date ending in "
		// 08:30:15" shows "08:30".
		holder.timeText.setText(entry.date.substring(1
				+ entry.date.indexOf(" "), entry.date.lastIndexOf(":")));
		holder.descText.setText(entry.description);
		return convertView;
	}
}
