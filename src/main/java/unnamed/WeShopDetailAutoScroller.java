/*
 * Runnable for a background thread that steps the detail page's photo gallery back and forth. It
 * reads and writes the gallery, the direction flag and the picture list through the page's static
 * accessors.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopDetailPageView;

public final class WeShopDetailAutoScroller
  implements Runnable
{
  private WeShopDetailPageView pageView;

  public WeShopDetailAutoScroller(WeShopDetailPageView pageView)
  {
    this.pageView = pageView;
  }

  // Every three seconds moves the gallery one step, turning around at either end, until interrupted.
  @Override
  public final void run()
  {
    while (true)
    {
      try
      {
        Thread.sleep(3000L);
      }
      catch (InterruptedException localInterruptedException)
      {
        localInterruptedException.printStackTrace();
        return;
      }
      // The position is read before the move. With 4 pictures, a forward step from index 3 flips
      // the direction, and a backward step from index 0 flips it back.
      int i = WeShopDetailPageView.getPhotoGallery(this.pageView).getSelectedItemPosition();
      // The page's auto-scroll flag is cleared before every step.
      WeShopDetailPageView.setAutoScrollFlag(this.pageView, false);
      if (WeShopDetailPageView.isScrollingBackward(this.pageView))
      {
        WeShopDetailPageView.getPhotoGallery(this.pageView).scrollToPrevious();
        if (i <= 0)
          WeShopDetailPageView.setScrollingBackward(this.pageView, !WeShopDetailPageView.isScrollingBackward(this.pageView));
        continue;
      }
      WeShopDetailPageView.getPhotoGallery(this.pageView).scrollToNext();
      // The end index is size minus one. With 4 pictures the limit is 3, so reaching index 3 while
      // moving forward makes the next tick go backward.
      if (i >= -1 + WeShopDetailPageView.getDetailInfo(this.pageView).album.picUrls.size())
        WeShopDetailPageView.setScrollingBackward(this.pageView, !WeShopDetailPageView.isScrollingBackward(this.pageView));
    }
  }
}
