/*
 * Holds the child views of a text-style row in the friend dynamics list, like the image-row holder
 * but with a text view in place of the picture grid.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3171282.component.RoundImageView;
import cn.zhui.client3171282.view.WeShopFriendDynamicView;

public final class DynamicTextViewHolder
{
  RoundImageView avatarView;
  TextView countView;
  ImageView iconView;
  LinearLayout leftContainer;
  TextView nameView;
  LinearLayout rightContainer;
  TextView textView;
  TextView timeView;
  TextView titleView;

  DynamicTextViewHolder(WeShopFriendDynamicView paramWeShopFriendDynamicView)
  {
  }
}
