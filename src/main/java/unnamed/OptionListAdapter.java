/*
 * Builds the rows of the account options list from OptionItem entries. Each row gets its title, a
 * menu icon looked up by name, a click listener chosen by the item's type and a touch listener
 * that knows the row index. Recycled rows are reused through an OptionItemHolder kept in the view
 * tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3171282.OptionListActivity;
import cn.zhui.client3171282.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {

	ArrayList items;
	private LayoutInflater inflater;
	final OptionListActivity activity;

	public OptionListAdapter(OptionListActivity a, Context context, ArrayList arraylist) {
		activity = a;
		items = new ArrayList();
		items = arraylist;
		inflater = (LayoutInflater) context.getSystemService("layout_inflater");
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int arg0) {
		return items.get(arg0);
	}

	/**
	 * The id is the item's type, not its position, so two items with the same type share an id.
	 */
	public final long getItemId(int arg0) {
		OptionItem oi = (OptionItem) items.get(arg0);
		return oi.type;
	}

	public final View getView(int index, View convertView, ViewGroup parent) {
		OptionItem item = (OptionItem) items.get(index);
		View view;
		OptionItemHolder holder;
		// A null entry returns convertView untouched, which may be null.
		if (item != null) {
			// Any tagged view is taken as an option row, since this adapter inflates only one
			// layout.
			if (convertView != null && convertView.getTag() != null)
				holder = (OptionItemHolder) convertView.getTag();
			else {
				holder = new OptionItemHolder(this);
				convertView = inflater.inflate(R.layout.acct_option_row, null);
				holder.title = (TextView) convertView.findViewById(R.id.title);
				holder.icon = (ImageView) convertView.findViewById(R.id.icon);
				convertView.setTag(holder);
			}

			holder.title.setText(item.name);

			// when shifted, rows after the first skip icon_menu1
			if (activity.shiftMenuIcons) {
				switch (index) {
				case 0:
					holder.icon.setImageResource(ImageUtils.getDrawableId(activity, "icon_menu"
							+ index));
					break;
				case 1:
					holder.icon.setImageResource(ImageUtils.getDrawableId(activity, "icon_menu"
							+ (index + 1)));
					break;
				case 2:
					holder.icon.setImageResource(ImageUtils.getDrawableId(activity, "icon_menu" + (index + 1))); 
					break;
				case 3:
					holder.icon.setImageResource(ImageUtils.getDrawableId(activity, "icon_menu" + (index + 1)));
					break;
				case 4:
					holder.icon.setImageResource(ImageUtils.getDrawableId(activity, "icon_menu" + (index + 1)));
					break;
				case 5:
					holder.icon.setImageResource(ImageUtils.getDrawableId(activity, "icon_menu" + (index + 1)));
					break;
				default:
					break;
				}
			} else {
				// Unshifted, the icon name is icon_menu followed by the index, so index 2 uses
				// icon_menu2.
				holder.icon.setImageResource(ImageUtils.getDrawableId(activity,
						(new StringBuilder()).append("icon_menu").append(index)
								.toString()));
			}


			// Types 1 to 7 each get their own click handler; other types set none, so a recycled
			// row keeps the listener it had.
			switch (item.type) {
			case 1:
				convertView.setOnClickListener(new OpenSettingsClickListener(this));
				break;
			case 2:
				convertView.setOnClickListener(new AccountDialogHost(this));
				break;
			case 3:
				convertView.setOnClickListener(new UpdateCheckHost(this));
				break;
			case 4:
				convertView.setOnClickListener(new LogoutDialogHost(this));
				break;
			case 5:
				convertView.setOnClickListener(new FifthOptionClickListener(this));
				break;
			case 6:
				convertView.setOnClickListener(new SixthOptionClickListener(this));
				break;
			case 7:
				convertView.setOnClickListener(new SeventhOptionClickListener(this));
				break;
			default:
				break;
			}
			
			convertView.setOnTouchListener(new OptionTouchListener(this, index));
			
			activity.listView.setBackgroundResource(R.drawable.acct_option_bg);

			view = convertView;
		} else {
			view = convertView;
		}
		return view;
	}
}
