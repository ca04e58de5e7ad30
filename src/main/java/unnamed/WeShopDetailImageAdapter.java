/*
 * Adapter that shows a detail page's HpPhotoItem list as round avatars sized to one eighth of the
 * screen width. Each image is fetched by the activity's image loader. A click goes to
 * WeShopDetailUserClickListener, which reaches the page through the package-visible pageView
 * field.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3171282.component.RoundImageView;
import cn.zhui.client3171282.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class WeShopDetailImageAdapter extends BaseAdapter
{
  final WeShopDetailPageView pageView;
  private ArrayList items;

  public WeShopDetailImageAdapter(WeShopDetailPageView pageView, ArrayList items)
  {
    this.pageView = pageView;
    this.items = items;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View item, ViewGroup parent)
  {
    // A new RoundImageView is built on every call. The recycled view is returned unchanged,
    // possibly null, only when the list entry is null.
    final HpPhotoItem userItem = (HpPhotoItem)this.items.get(position);
    if (userItem != null)
    {
      ImageView imagelogon = new RoundImageView(WeShopDetailPageView.getBaseActivity(this.pageView));
      // For a 720-pixel-wide screen, each avatar is a 90×90 cell, and the same size is requested
      // from the image loader below.
      imagelogon.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getBaseActivity(this.pageView).screenWidth / 8, WeShopDetailPageView.getBaseActivity(this.pageView).screenWidth / 8));
      WeShopDetailPageView.getBaseActivity(this.pageView).imageLoader.loadImage(WeShopDetailPageView.getBaseActivity(this.pageView), userItem.photoUrl, imagelogon, WeShopDetailPageView.getBaseActivity(this.pageView).screenWidth / 8, WeShopDetailPageView.getBaseActivity(this.pageView).screenWidth / 8, null, 0);
      imagelogon.setOnClickListener(new WeShopDetailUserClickListener(this, userItem));
      item = imagelogon;
    }
    return item;
  }
}
