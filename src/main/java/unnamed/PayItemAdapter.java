/*
 * Feeds the activity's payItems list to a list view, building one row per payment option with a
 * logo and a label. Each row gets a PayItemClickListener that remembers the row's position. The
 * list is the activity's own object, so the adapter reads whatever the activity holds in it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.WeShopPayActivity;

import java.util.ArrayList;

//支付列表适配器
	public final class PayItemAdapter extends BaseAdapter {

		ArrayList items;
		Context context;
		
		private LayoutInflater inflater;

		public PayItemAdapter(WeShopPayActivity activity, Context context) {
			super();
			this.activity = activity;
			this.items = activity.payItems;
			this.context = context;
			inflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public final int getCount() {
			return items.size();
		}

		public final Object getItem(int position) {
			return items.get(position);
		}

		/**
		 * get ListView item id
		 * @return item id
		 */
		public final long getItemId(int position) {
			// The row id is simply the row's position.
			return position;
		}

		public final View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call; convertView is not reused.
			convertView = inflater.inflate(R.layout.paylistview, null);
			ImageView logoIcon = (ImageView) convertView.findViewById(R.id.paylogo);
			TextView payName = (TextView) convertView.findViewById(R.id.name);
			// Logo choice: type 3 uses paylogo_1, type 4 uses paylogo_2, type 5 uses paylogo_5,
			// and any other type uses paylogo_ plus its number, so type 2 also gets paylogo_2.
			// getIdentifier returns 0 when no drawable has the name.
			if (((PayItem) items.get(position)).payType == 3) {
				logoIcon.setImageResource(activity.getResources().getIdentifier(
						"paylogo_1", "drawable", activity.getPackageName()));
			} else {
				if (((PayItem) items.get(position)).payType == 4) {
					logoIcon.setImageResource(activity.getResources().getIdentifier(
							"paylogo_2", "drawable", activity.getPackageName()));
				} else {
					if (((PayItem) items.get(position)).payType == 5) {
						logoIcon.setImageResource(activity.getResources().getIdentifier(
								"paylogo_5", "drawable", activity.getPackageName()));
					} else {
						logoIcon.setImageResource(activity.getResources().getIdentifier(
								"paylogo_" +((PayItem) items.get(position)).payType,
								"drawable", activity.getPackageName()));
					}
				}
			}
			payName.setText(((PayItem) items.get(position)).label);
			// 设置监听器
			convertView.setOnClickListener(new PayItemClickListener(this, position));
			return convertView;
		}

		final WeShopPayActivity activity;
	}
