/*
 * Feeds feed entries to a list view with two row types: 0 for entries without pictures and 1 for
 * entries with pictures. Both types inflate the same shop_feed_row layout and hide the part they
 * do not use, either the picture grid or the text. The holder chosen at inflate time is stored as
 * the row's tag, and getView binds by the tag's class. bind fills the header that both types
 * share: name, title, time and avatar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.component.LayoutImageView;
import cn.zhui.client3171282.component.RoundImageView;
import cn.zhui.client3171282.view.WeShopFriendDynamicView;

/**
 * Rows of the friends' feed: a text row, or a row of pictures.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
	/**
	 * A raw list whose elements must all be FriendDynamicItem, because getItemViewType and getView
	 * cast each one.
	 */
	public ArrayList items;
	private final WeShopFriendDynamicView feed;
	private final BaseActivity activity;

	public FriendDynamicAdapter(WeShopFriendDynamicView feed, BaseActivity activity, ArrayList items) {
		this.feed = feed;
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getViewTypeCount() {
		// Must cover the 0 and 1 returned by getItemViewType, so the list only hands back a
		// recycled row of the same type.
		return 2;
	}

	@Override
	public final int getItemViewType(int position) {
		// Looks only at this entry's own images. For example, a text post with no images is type
		// 0, and a post with three images is type 1.
		return ((FriendDynamicItem) items.get(position)).images.isEmpty() ? 0 : 1;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		FriendDynamicItem item = (FriendDynamicItem) items.get(position);
		// A new row is built only when none is recycled. A recycled row already carries the right
		// holder and has the right part hidden.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.shop_feed_row, null);
			if (getItemViewType(position) == 0) {
				DynamicTextViewHolder holder = new DynamicTextViewHolder(feed);
				holder.avatarView = (RoundImageView) view.findViewById(R.id.shop_feed_avatar);
				holder.nameView = (TextView) view.findViewById(R.id.shop_feed_name);
				holder.titleView = (TextView) view.findViewById(R.id.shop_feed_title);
				holder.timeView = (TextView) view.findViewById(R.id.shop_feed_time);
				holder.textView = (TextView) view.findViewById(R.id.shop_feed_text);
				view.findViewById(R.id.shop_feed_images).setVisibility(View.GONE);
				view.setTag(holder);
			} else {
				DynamicImageViewHolder holder = new DynamicImageViewHolder(feed);
				holder.avatarView = (RoundImageView) view.findViewById(R.id.shop_feed_avatar);
				holder.nameView = (TextView) view.findViewById(R.id.shop_feed_name);
				holder.titleView = (TextView) view.findViewById(R.id.shop_feed_title);
				holder.timeView = (TextView) view.findViewById(R.id.shop_feed_time);
				holder.imagesView = (LayoutImageView) view.findViewById(R.id.shop_feed_images);
				view.findViewById(R.id.shop_feed_text).setVisibility(View.GONE);
				view.setTag(holder);
			}
		}
		if (view.getTag() instanceof DynamicTextViewHolder) {
			DynamicTextViewHolder holder = (DynamicTextViewHolder) view.getTag();
			bind(item, holder.avatarView, holder.nameView, holder.titleView, holder.timeView);
			// For a shared entry, whose innerItem is set, the shown text is the inner entry's
			// content, not the sharer's.
			holder.textView.setText(item.innerItem != null ? item.innerItem.content : item.content);
		} else {
			DynamicImageViewHolder holder = (DynamicImageViewHolder) view.getTag();
			bind(item, holder.avatarView, holder.nameView, holder.titleView, holder.timeView);
			holder.imagesView.setImageResource(activity, item.images);
		}
		return view;
	}

	private void bind(FriendDynamicItem item, RoundImageView avatar, TextView name, TextView title, TextView time) {
		name.setText(item.userName);
		title.setText(item.title);
		time.setText(item.time);
		// The avatar loads with 0 sizes and no default image, so the view is not cleared first. A
		// recycled row can show its previous avatar until the new one is set.
		activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, item.avatarUrl, 0, 0), avatar, 0, 0,
				null, 0);
	}
}
