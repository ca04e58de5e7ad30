/*
 * Groups the views of one comment row: avatar, level, name, count, time, content, picture and
 * reply. The constructor keeps nothing from the list view it receives, so other code in the
 * package fills these fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3171282.component.LayoutImageView;
import cn.zhui.client3171282.view.WeShopCommentListView;

public final class WeShopCommentItemHolder
{
    ImageView avatarImage;
    ImageView levelImage;
    TextView nameText;
    TextView countText;
    TextView timeText;
    TextView contentText;
    LayoutImageView picLayout;
    ImageView picImage;
    LinearLayout replyLayout;
    TextView replyText;

    WeShopCommentItemHolder(WeShopCommentListView listView)
    {
    }
}
