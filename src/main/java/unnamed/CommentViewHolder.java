/*
 * Caches one comment row's child views so CommentListAdapter can rebind a recycled row without
 * looking them up again; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3171282.component.LayoutImageView;

final class CommentViewHolder
{
  ImageView avatar;
  TextView nameView;
  ImageView badgeView;
  TextView timeView;
  TextView contentView;
  ImageView actionIcon;
  TextView replyView;
  LayoutImageView imagesView;

  CommentViewHolder(CommentListAdapter paramCommentListAdapter)
  {
  }
}
