package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3171282.view.WeShopDetailPageView;

/**
 * Fades the deleted comment's row over 500 ms. The listener removes the item once the fade ends.
 */
final class FadeOutRunnable2
  implements Runnable
{
  final ItemDeleteRunnable owner;

  FadeOutRunnable2(ItemDeleteRunnable paramItemDeleteRunnable)
  {
    this.owner = paramItemDeleteRunnable;
  }

  @Override
  public final void run()
  {
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setDuration(500L);
    localAlphaAnimation.setAnimationListener(new FadeOutListener(this));
    // Child index is relative to the first visible row. Example: position 12 with first visible 10
    // gives child 2. A row scrolled out of view has no child, so the comment is removed at once.
    int i = this.owner.owner.position - WeShopDetailPageView.getCommentListView(this.owner.owner.adapter.pageView).getFirstVisiblePosition();
    View localView = WeShopDetailPageView.getCommentListView(this.owner.owner.adapter.pageView).getChildAt(i);
    if (localView == null)
      new FadeOutListener(this).onAnimationEnd(localAlphaAnimation);
    else
      localView.startAnimation(localAlphaAnimation);
  }
}
