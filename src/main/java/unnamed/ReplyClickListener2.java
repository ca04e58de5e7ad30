/*
 * Prepares the detail page's reply box to answer a comment. It highlights and focuses the input,
 * fills it with an "@name:" prefix, opens the keyboard, and records the target user id and comment
 * id on the page.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopDetailPageView;

final class ReplyClickListener2
  implements View.OnClickListener
{
  private CommentListAdapter adapter;
  private CommentItem item;
  private int position;

  ReplyClickListener2(CommentListAdapter adapter, CommentItem item, int position)
  {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopDetailPageView.getReplyEditText(this.adapter.pageView).setBackgroundResource(R.drawable.shop_input_active);
    WeShopDetailPageView.getReplyEditText(this.adapter.pageView).requestFocus();
    WeShopDetailPageView.setReplyPrefix(this.adapter.pageView, "@" + this.item.userName + ":");
    // The prefix is the name plus two characters, e.g. "abc" becomes "@abc:" of length 5, which is
    // the cursor offset set next.
    WeShopDetailPageView.getReplyEditText(this.adapter.pageView).setText(WeShopDetailPageView.getReplyPrefix(this.adapter.pageView));
    // place the cursor after "@name:"
    WeShopDetailPageView.getReplyEditText(this.adapter.pageView).setSelection(this.item.userName.length() + 2);
    ((InputMethodManager)WeShopDetailPageView.getReplyEditText(this.adapter.pageView).getContext().getSystemService("input_method")).showSoftInput(WeShopDetailPageView.getReplyEditText(this.adapter.pageView), 0);
    // These ids are read from the list by the stored position, not from item, so they come from
    // whichever comment is at that position now.
    WeShopDetailPageView.setReplyUserId(this.adapter.pageView, ((CommentItem)this.adapter.comments.get(this.position)).userId);
    WeShopDetailPageView.setReplyCommentId(this.adapter.pageView, ((CommentItem)this.adapter.comments.get(this.position)).commentId);
  }
}
