/*
 * List adapter for the personal center. Position 0 shows the header built from HomePageResult;
 * each later position shows two items side by side. Two view types keep the header and row layouts
 * from being recycled into each other. Each view holds a view holder in its tag, and click
 * listeners bound to this adapter open each item's action.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.component.RoundImageView;
import cn.zhui.client3171282.view.WeShopPersonalCenterView;

/**
 * The personal center's list: the user's header, then the entries two to a row.
 */
public final class PersonalCenterAdapter extends BaseAdapter {
	final Context context;
	final WeShopPersonalCenterView view;
	private final HomePageResult result;

	public PersonalCenterAdapter(WeShopPersonalCenterView view, Context context, HomePageResult result) {
		this.view = view;
		this.context = context;
		this.result = result;
	}

	public final int getCount() {
		// One header plus rows of two, rounded up. With 5 items: 1 + (5+1)/2 = 4, so a header and
		// three rows, the last with one item. With 0 items, only the header.
		return 1 + (result.items.size() + 1) / 2;
	}

	public final Object getItem(int position) {
		// The item is just the position itself.
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 is the header and type 1 is a row; both values must stay below getViewTypeCount.
		return position == 0 ? 0 : 1;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		if (position == 0) {
			PersonalCenterHeaderHolder header;
			// The holder is created once per inflated view and stored as its tag, so reuse skips
			// findViewById.
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.acct_pc_header, null);
				header = new PersonalCenterHeaderHolder(view);
				header.avatar = (RoundImageView) convertView.findViewById(R.id.acct_pc_avatar);
				header.nameView = (TextView) convertView.findViewById(R.id.acct_pc_name);
				header.levelView = (TextView) convertView.findViewById(R.id.acct_pc_level);
				header.tipView = (TextView) convertView.findViewById(R.id.acct_pc_tip);
				header.pointsView = (TextView) convertView.findViewById(R.id.acct_pc_points);
				convertView.setTag(header);
			} else {
				header = (PersonalCenterHeaderHolder) convertView.getTag();
			}
			header.nameView.setText(result.name);
			header.levelView.setText(result.level);
			header.tipView.setText(result.tip);
			header.pointsView.setText(result.points);
			// No load starts for an empty avatar URL, and the avatar view is left as it is.
			if (!result.avatarUrl.equals(""))
				((BaseActivity) context).imageLoader.loadImage(context,
						AppUtils.buildImageUrl(context, result.avatarUrl, 0, 0), header.avatar, 0, 0, "", 2);
			return convertView;
		}
		PersonalCenterRowHolder row;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.acct_pc_row, null);
			row = new PersonalCenterRowHolder(view);
			row.firstRow = (LinearLayout) convertView.findViewById(R.id.acct_pc_first);
			row.firstTitle = (TextView) convertView.findViewById(R.id.acct_pc_first_title);
			row.firstValue = (TextView) convertView.findViewById(R.id.acct_pc_first_value);
			row.secondRow = (LinearLayout) convertView.findViewById(R.id.acct_pc_second);
			row.secondTitle = (TextView) convertView.findViewById(R.id.acct_pc_second_title);
			row.secondValue = (TextView) convertView.findViewById(R.id.acct_pc_second_value);
			convertView.setTag(row);
		} else {
			row = (PersonalCenterRowHolder) convertView.getTag();
		}
		// Row p shows items 2p-2 and 2p-1; for example, row 3 shows items 4 and 5.
		PersonalCenterItem first = result.items.get(position * 2 - 2);
		row.firstTitle.setText(first.title);
		row.firstValue.setText(first.value);
		// A new listener is set on each bind, so a recycled row opens its current item.
		row.firstRow.setOnClickListener(new PersonalCenterItemClickListener(this, first));
		// The second slot is filled only if that index exists, which is false for the last row
		// when the item count is odd.
		if (position * 2 - 1 < result.items.size()) {
			PersonalCenterItem second = result.items.get(position * 2 - 1);
			row.secondRow.setVisibility(View.VISIBLE);
			row.secondTitle.setText(second.title);
			row.secondValue.setText(second.value);
			row.secondRow.setOnClickListener(new PersonalCenterItemSecondClickListener(this, second));
		} else {
			// INVISIBLE, unlike GONE, keeps the empty slot's space in the row.
			row.secondRow.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
