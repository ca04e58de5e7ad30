/*
 * Binds a list of action items to rows, each with an icon, a title and a badge, and reuses a row
 * view when its tag holds a holder. Icon addresses are rewritten for the screen density and then
 * loaded through the activity's image loader. Clicking a row launches its item. Outside style 26
 * the last row is a fixed "more" entry that opens the options list instead, and under style 26 a
 * badge count may be shown.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3171282.MyApplication;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.main;

import java.util.ArrayList;

public final class ActionListAdapter extends BaseAdapter {
	final main activity;
	private ArrayList items;
	Context context;

	private LayoutInflater inflater;

	public ActionListAdapter(main f, Context context, ArrayList items) {
		this.activity=f;
		this.context = context;
		this.items = items;
		inflater =
				(LayoutInflater) context.getSystemService(
						"layout_inflater");
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int i) {
		return this.items.get(i);
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		// The list is untyped, so each element must be an ActionItem or this cast throws.
		ActionItem actionitem = (ActionItem) this.items.get(i);
		ViewHolder mViewHolder;
		// A recycled view is reused only when its tag is a ViewHolder. Otherwise a fresh row is
		// inflated and its three child views are cached in a new holder that is set as the tag.
		if (view != null && view.getTag() != null &&
				(view.getTag() instanceof ViewHolder)) {
			mViewHolder = (ViewHolder) view.getTag();
		} else {
			mViewHolder = new ViewHolder(this);
			view = this.inflater.inflate(R.layout.action_list_row, null);
			mViewHolder.icon = (ImageView) view.findViewById(R.id.row_icon);
			mViewHolder.title = (TextView) view.findViewById(R.id.row_title);
			mViewHolder.badge = (TextView) view.findViewById(R.id.row_badge);
			view.setTag(mViewHolder);
		}
		
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 根据屏幕密度选择图标尺寸
		String iconurl;
		// Exact float comparisons pick the icon size. At density 1.5 an address containing 32x32
		// gets 96x96 instead, 0.75 gives 48x48, 2.0 gives 128x128, and any other density, 1.0
		// included, gives 64x64. Addresses without 32x32 pass through unchanged.
		if (dm.density == 0.75) {
			iconurl = actionitem.iconUrl.replace("32x32", "48x48");
		} else if (dm.density == 1.5) {
			iconurl = actionitem.iconUrl.replace("32x32", "96x96");
		} else if (dm.density == 2.0) {
			iconurl = actionitem.iconUrl.replace("32x32", "128x128");
		} else {
			iconurl = actionitem.iconUrl.replace("32x32", "64x64");
		}
		
		// 设置标题
		mViewHolder.title.setText(actionitem.title);
		// Style 26 treats every row alike, while any other style reserves the last row for the
		// options entry.
		if(MyApplication.styleId != 26) {
			// 如果不是最后一项，加载图标
			if (i != this.items.size() - 1) {
				activity.imageLoader.loadImage(
						context,
						AppUtils.buildImageUrl(context,
								iconurl, 0, 0),
						mViewHolder.icon, null, 0, 0, null, 0);
				
				view.setOnClickListener(new ActionItemClickListener(this,actionitem));
			} else {
				// 显示选项菜单
				mViewHolder.icon
						.setImageResource(R.drawable.icon_more);
				// Overrides the title set just above, so this row never shows its own item's
				// title.
				mViewHolder.title.setText(activity.getResources()
						.getString(R.string.more));
				view.setOnClickListener(new OptionsClickListener(this));
			}
		} else {
			activity.imageLoader.loadImage(
					context,
					AppUtils.buildImageUrl(context,
							iconurl, 0, 0),
					mViewHolder.icon, null, 0, 0, null, 0);
			// 显示角标数量
			if (main.isBadgeEnabled(activity) && actionitem.actionId == 250 && MyApplication.badgeCount > 0) {
				// The badge shows only when badges are enabled for the activity, the action id is
				// 250 and the shared count is positive. In every other case it is set gone, which
				// also clears a badge left on a recycled row.
				mViewHolder.badge.setVisibility(View.VISIBLE);
				mViewHolder.badge.setText("" + MyApplication.badgeCount);
			} else {
				mViewHolder.badge.setVisibility(View.GONE);
			}
			view.setOnClickListener(new ActionItemClickListener(this, actionitem));
		}
		return view;
	}
}
