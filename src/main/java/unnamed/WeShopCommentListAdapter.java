/*
 * Binds comments to shop_comment_row rows using the view-holder pattern: a row is inflated and its
 * child views looked up once, then reused through its tag. Each bind fills every field again. It
 * loads the avatar as a 40 dp square, shows or hides the badge and hands the comment's pictures to
 * the image layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.component.LayoutImageView;
import cn.zhui.client3171282.view.WeShopCommentListView;

/**
 * Rows of the comment list screen.
 */
public final class WeShopCommentListAdapter extends BaseAdapter {
	private final WeShopCommentListView listView;
	private final BaseActivity activity;
	private final ArrayList<CommentItem> comments;

	public WeShopCommentListAdapter(WeShopCommentListView listView, BaseActivity activity, ArrayList<CommentItem> comments) {
		this.listView = listView;
		this.activity = activity;
		this.comments = comments;
	}

	@Override
	public final int getCount() {
		return comments.size();
	}

	@Override
	public final Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		WeShopCommentItemHolder holder;
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.shop_comment_row, null);
			holder = new WeShopCommentItemHolder(listView);
			holder.avatarImage = (ImageView) view.findViewById(R.id.shop_comment_avatar);
			holder.nameText = (TextView) view.findViewById(R.id.shop_comment_name);
			holder.levelImage = (ImageView) view.findViewById(R.id.item_text);
			holder.timeText = (TextView) view.findViewById(R.id.shop_comment_time);
			holder.contentText = (TextView) view.findViewById(R.id.content_text);
			holder.picLayout = (LayoutImageView) view.findViewById(R.id.shop_comment_images);
			// These are hidden once, when the row is inflated; recycled rows keep them hidden, so
			// binding need not repeat it.
			view.findViewById(R.id.shop_comment_delete).setVisibility(View.GONE);
			view.findViewById(R.id.home_button).setVisibility(View.GONE);
			view.setTag(holder);
		} else {
			holder = (WeShopCommentItemHolder) view.getTag();
		}
		CommentItem item = comments.get(position);
		// This pixel size of 40 dp serves twice: it builds the requested image address and sets
		// the displayed width and height.
		int side = ImageUtils.dpToPx(activity, 40.0F);
		activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, item.avatarUrl, side, side),
				holder.avatarImage, activity.defaultImage, side, side, null, 0);
		holder.nameText.setText(item.userName);
		// Visibility is set both ways because a recycled row may still show the previous comment's
		// badge.
		holder.levelImage.setVisibility(item.badgeType == 0 ? View.GONE : View.VISIBLE);
		// badgeType 1 picks the first badge and any other value picks the other; for 0 the image
		// is already hidden.
		holder.levelImage.setImageResource(item.badgeType == 1 ? R.drawable.shop_badge_first : R.drawable.shop_badge_other);
		holder.timeText.setText(item.time);
		holder.contentText.setText(item.content);
		holder.picLayout.setImageResource(activity, item.images);
		return view;
	}
}
