/*
 * Supplies the rows of the shop detail page's comment list from a list of CommentItem objects.
 * getView inflates a row layout only when no recycled view is given, caches the row's child views
 * in a CommentViewHolder stored as the view's tag, then fills each field and hides it when the
 * item has no value for it. Each bind attaches new click listeners for delete, reply and the
 * avatar. These listeners get the item and its position, so they can act on the comments list,
 * which this adapter shares with them and with the fade-out removal code.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.component.LayoutImageView;
import cn.zhui.client3171282.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseAdapter
{
  /**
   * Avatar edge in pixels, converted once from 40 dp for the page's activity and passed as both
   * width and height to the URL builder and the image loader.
   */
  private int avatarSize;
  /**
   * Package-visible so the delete flow can remove an item and the reply listener can read items by
   * position. getCount and getItem read it directly, so a change shows only after
   * notifyDataSetChanged.
   */
  ArrayList comments;
  private LayoutInflater inflater;
  final WeShopDetailPageView pageView;

  public CommentListAdapter(WeShopDetailPageView paramWeShopDetailPageView, ArrayList paramArrayList)
  {
    this.pageView = paramWeShopDetailPageView;
    this.inflater = LayoutInflater.from(WeShopDetailPageView.getBaseActivity(paramWeShopDetailPageView));
    this.comments = paramArrayList;
    this.avatarSize = ImageUtils.dpToPx(WeShopDetailPageView.getBaseActivity(paramWeShopDetailPageView), 40.0F);
  }

  @Override
  public final int getCount()
  {
    return this.comments.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.comments.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The position doubles as the id, so an id shifts when an earlier comment is removed.
    return position;
  }

  @Override
  public final View getView(int position, View paramView, ViewGroup paramViewGroup)
  {
    // A null entry skips all binding and returns paramView as received.
    CommentItem localCommentItem = (CommentItem)this.comments.get(position);
    if (localCommentItem != null)
    {
      CommentViewHolder localCommentViewHolder;
      if (paramView == null)
      {
        // With a null parent, the layout parameters of the row's root element are not resolved
        // against the list.
        paramView = this.inflater.inflate(R.layout.shop_comment_row, null);
        localCommentViewHolder = new CommentViewHolder(this);
        localCommentViewHolder.avatar = ((ImageView)paramView.findViewById(R.id.shop_comment_avatar));
        localCommentViewHolder.nameView = ((TextView)paramView.findViewById(R.id.shop_comment_name));
        localCommentViewHolder.badgeView = ((ImageView)paramView.findViewById(R.id.item_text));
        localCommentViewHolder.timeView = ((TextView)paramView.findViewById(R.id.shop_comment_time));
        localCommentViewHolder.contentView = ((TextView)paramView.findViewById(R.id.content_text));
        localCommentViewHolder.actionIcon = ((ImageView)paramView.findViewById(R.id.home_button));
        localCommentViewHolder.replyView = ((TextView)paramView.findViewById(R.id.shop_comment_delete));
        localCommentViewHolder.imagesView = ((LayoutImageView)paramView.findViewById(R.id.shop_comment_images));
        // Storing the holder as the tag lets a recycled row reuse its looked-up children instead
        // of calling findViewById again.
        paramView.setTag(localCommentViewHolder);
      }
      else
      {
        localCommentViewHolder = (CommentViewHolder)paramView.getTag();
      }
      // Every field is set in both branches because a recycled row may still show another
      // comment's data. Leaving out either branch would keep that stale data.
      if (localCommentItem.images == null || localCommentItem.images.size() <= 0)
      {
        localCommentViewHolder.imagesView.setVisibility(View.GONE);
      }
      else
      {
        localCommentViewHolder.imagesView.setVisibility(View.VISIBLE);
        localCommentViewHolder.imagesView.setImageResource(WeShopDetailPageView.getBaseActivity(this.pageView), localCommentItem.images);
      }
      // avatarUrl, userName, time and content are compared with equals, so each must be non-null;
      // an empty string hides its view.
      if (!localCommentItem.avatarUrl.equals(""))
      {
        localCommentViewHolder.avatar.setVisibility(View.VISIBLE);
        // Requests the avatar as an avatarSize square through the activity's shared image loader,
        // passing the activity's default image.
        WeShopDetailPageView.getBaseActivity(this.pageView).imageLoader.loadImage(WeShopDetailPageView.getBaseActivity(this.pageView), AppUtils.buildImageUrl(WeShopDetailPageView.getBaseActivity(this.pageView), localCommentItem.avatarUrl, this.avatarSize, this.avatarSize), localCommentViewHolder.avatar, WeShopDetailPageView.getBaseActivity(this.pageView).defaultImage, this.avatarSize, this.avatarSize, null, 0);
      }
      else
      {
        localCommentViewHolder.avatar.setVisibility(View.GONE);
      }
      if (!localCommentItem.userName.equals(""))
      {
        localCommentViewHolder.nameView.setVisibility(View.VISIBLE);
        localCommentViewHolder.nameView.setText(localCommentItem.userName);
      }
      else
      {
        localCommentViewHolder.nameView.setVisibility(View.GONE);
      }
      // badgeType 1 picks the first badge drawable, any other non-zero value picks the other
      // drawable, and 0 hides the badge.
      if (localCommentItem.badgeType != 0)
      {
        localCommentViewHolder.badgeView.setVisibility(View.VISIBLE);
        if (localCommentItem.badgeType == 1)
          localCommentViewHolder.badgeView.setImageResource(R.drawable.shop_badge_first);
        else
          localCommentViewHolder.badgeView.setImageResource(R.drawable.shop_badge_other);
      }
      else
      {
        localCommentViewHolder.badgeView.setVisibility(View.GONE);
      }
      if (!localCommentItem.time.equals(""))
      {
        localCommentViewHolder.timeView.setVisibility(View.VISIBLE);
        localCommentViewHolder.timeView.setText(localCommentItem.time);
      }
      else
      {
        localCommentViewHolder.timeView.setVisibility(View.GONE);
      }
      if (!localCommentItem.content.equals(""))
      {
        localCommentViewHolder.contentView.setVisibility(View.VISIBLE);
        localCommentViewHolder.contentView.setText(localCommentItem.content);
      }
      else
      {
        localCommentViewHolder.contentView.setVisibility(View.GONE);
      }
      // The view held as replyView is shown only for deletable comments, and a click on it starts
      // the delete flow.
      if (localCommentItem.deletable)
        localCommentViewHolder.replyView.setVisibility(View.VISIBLE);
      else
        localCommentViewHolder.replyView.setVisibility(View.GONE);
      // Listeners are recreated on every bind so a recycled row carries the current item and
      // position. The position is used later to read the list and to find the row for the
      // fade-out.
      localCommentViewHolder.replyView.setOnClickListener(new DeleteClickListener(this, localCommentItem, position));
      localCommentViewHolder.actionIcon.setOnClickListener(new ReplyClickListener2(this, localCommentItem, position));
      localCommentViewHolder.avatar.setOnClickListener(new ProfileClickListener(this, localCommentItem));
    }
    return paramView;
  }
}
