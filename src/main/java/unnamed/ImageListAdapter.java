/*
 * Backs the image viewer's action list, turning each ActionItem into a row with an icon, a title
 * and a click handler. Rows are inflated once and reused through an ActionViewHolder kept in the
 * view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3171282.ImageViewerActivity;
import cn.zhui.client3171282.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter
{

	final ImageViewerActivity activity;
	
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	
	public ImageListAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
	}
	
	public final int getCount() {
		return items.size();
	}
	
	public final Object getItem(int position) {
		return items.get(position);
	}
	
	public final long getItemId(int position) {
		return position;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionViewHolder holder;
		// A recycled row is reused only when it carries an ActionViewHolder tag. Any other view
		// gets a freshly inflated and tagged row.
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ActionViewHolder)) {
			holder = new ActionViewHolder(this);
			convertView = this.inflater.inflate(R.layout.home_viewer_action_row, null);
			holder.icon  = ((ImageView) convertView.findViewById(R.id.actionIcon));
			holder.title = ((TextView) convertView.findViewById(R.id.actionTitle));
			convertView.setTag(holder);
		} else {
			holder = (ActionViewHolder) convertView.getTag();
		}
		ActionItem item = (ActionItem) this.items.get(position);
		int type = item.actionType;
		// Type 100 makes a row that returns to the main screen, and type 105 makes a row that
		// saves the image. Other types get no icon, title or listener set here.
		switch (type) {
		case 100:
			holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.home_icon_home));
			holder.title.setText(this.activity.getResources().getString(R.string.home_home));
			// A new listener is created on each bind and replaces any listener left on a reused
			// row.
			convertView.setOnClickListener(new MainNavigationListener(this));
			break;
		case 105:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.home_icon_save));
            holder.title.setText(activity.getResources().getString(R.string.home_save_image));
            convertView.setOnClickListener(new LoadImageClickListener(this));
		}
		return convertView;
	}
}
