/*
 * Holds the child views of an image-style row in the friend dynamics list, including the
 * LayoutImageView for pictures, so a recycled row can be rebound without lookups; the constructor
 * ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3171282.component.LayoutImageView;
import cn.zhui.client3171282.component.RoundImageView;
import cn.zhui.client3171282.view.WeShopFriendDynamicView;

public final class DynamicImageViewHolder
{
  RoundImageView avatarView;
  TextView countView;
  ImageView iconView;
  LayoutImageView imagesView;
  LinearLayout leftContainer;
  TextView nameView;
  LinearLayout rightContainer;
  TextView timeView;
  TextView titleView;

  DynamicImageViewHolder(WeShopFriendDynamicView paramWeShopFriendDynamicView)
  {
  }
}
