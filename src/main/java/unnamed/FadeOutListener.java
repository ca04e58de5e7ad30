/*
 * Finishes a comment deletion after the row's fade-out. It removes the item from the adapter's
 * list, refreshes the list, and when no comments remain, hides the list and shows the empty layout
 * with its no-comments text. It is also called directly when the row is off screen.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopDetailPageView;

final class FadeOutListener
  implements Animation.AnimationListener
{
  private FadeOutRunnable2 owner;

  FadeOutListener(FadeOutRunnable2 paramFadeOutRunnable2)
  {
    this.owner = paramFadeOutRunnable2;
  }

  @Override
  public final void onAnimationEnd(Animation paramAnimation)
  {
    // remove(Object) drops the first element equal to the clicked item, so the right comment goes
    // even if positions shifted after the click.
    this.owner.owner.owner.adapter.comments.remove(this.owner.owner.owner.item);
    WeShopDetailPageView.getCommentAdapter(this.owner.owner.owner.adapter.pageView).notifyDataSetChanged();
    if (this.owner.owner.owner.adapter.comments.size() <= 0)
    {
      WeShopDetailPageView.getCommentListLayout(this.owner.owner.owner.adapter.pageView).setVisibility(View.GONE);
      WeShopDetailPageView.getEmptyLayout(this.owner.owner.owner.adapter.pageView).setVisibility(View.VISIBLE);
      WeShopDetailPageView.getEmptyTextView(this.owner.owner.owner.adapter.pageView).setText(R.string.shop_no_comments);
    }
  }

  @Override
  public final void onAnimationRepeat(Animation paramAnimation)
  {
  }

  @Override
  public final void onAnimationStart(Animation paramAnimation)
  {
  }
}
