/*
 * Adapts PaylistActivity's payItems to a list view. Each row gets the drawable named paylogo_ plus
 * its payType (type 2 gives paylogo_2), the row's label, and a PaylistClickListener that holds the
 * row's position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3171282.PaylistActivity;
import cn.zhui.client3171282.R;

import java.util.ArrayList;

//适配器
	public final class PaylistAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		ArrayList items;
		Context context;

		public PaylistAdapter(PaylistActivity activity, Context context) {
			super();
			this.activity = activity;
			// The list is the activity's own object, not a copy.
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
			// Row ids are simply positions.
			return position;
		}

		public final View getView(int position, View convertView, ViewGroup parent) {
			// Every call inflates a fresh paylistview row; convertView is not reused.
			convertView = inflater.inflate(R.layout.paylistview,
					null);

			ImageView logoIcon = (ImageView) convertView
					.findViewById(R.id.paylogo);

			TextView payName = (TextView) convertView.findViewById(R.id.name);
			// getIdentifier returns 0 when no drawable has the built name.
			logoIcon.setImageResource(activity.getResources().getIdentifier(
					"paylogo_" + ((PaylistItem) items.get(position)).payType,
					"drawable", activity.getPackageName()));
			payName.setText(((PaylistItem) items.get(position)).label);
			// 设置监听器
			convertView.setOnClickListener(new PaylistClickListener(
					this, position));
			return convertView;
		}
		final PaylistActivity activity;
	}
