/*
 * Opens a commenter's homepage when the avatar is tapped, launching action type 200009 with the id
 * as a parameter, e.g. id 42 gives "&hpUid=42". Ids of zero or below are ignored, so the tap does
 * nothing for them.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopDetailPageView;

final class ProfileClickListener
  implements View.OnClickListener
{
  private CommentListAdapter adapter;
  private CommentItem item;

  ProfileClickListener(CommentListAdapter paramCommentListAdapter, CommentItem paramCommentItem)
  {
    this.adapter = paramCommentListAdapter;
    this.item = paramCommentItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (this.item.homepageUserId > 0L)
    {
      ActionItem localActionItem = new ActionItem();
      localActionItem.actionType = 200009;
      localActionItem.actionParam = ("&hpUid=" + this.item.homepageUserId);
      ActionLauncher.launch(WeShopDetailPageView.getBaseActivity(this.adapter.pageView), localActionItem, null);
    }
  }
}
