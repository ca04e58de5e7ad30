/*
 * Feeds a list of image URLs into a list of full-width pictures on the shop detail page. Each
 * cell's image is sized to the screen width and 0.739 of that width in height, then cropped to
 * fill. It is loaded through the activity's shared image loader, using a URL built for that same
 * size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopDetailPageView;

import java.util.List;

public final class ImageListAdapter2 extends BaseAdapter
{
  private LayoutInflater inflater;
  private List imageUrls;
  private WeShopDetailPageView pageView;

  public ImageListAdapter2(WeShopDetailPageView paramWeShopDetailPageView, List paramList)
  {
    this.pageView = paramWeShopDetailPageView;
    this.imageUrls = paramList;
    this.inflater = LayoutInflater.from(WeShopDetailPageView.getBaseActivity(paramWeShopDetailPageView));
  }

  @Override
  public final int getCount()
  {
    return this.imageUrls.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.imageUrls.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View paramView, ViewGroup paramViewGroup)
  {
    ImageView localImageView;
    if (paramView == null)
    {
      paramView = this.inflater.inflate(R.layout.shop_image_cell, null);
      localImageView = (ImageView)paramView.findViewById(R.id.shop_image);
      localImageView.getLayoutParams().width = WeShopDetailPageView.getBaseActivity(this.pageView).screenWidth;
      // Height is screenWidth * 739 / 1000 in integer math, e.g. 1080 gives 798120 / 1000 = 798.
      // Multiplying first keeps the precision that dividing first would lose.
      localImageView.getLayoutParams().height = (739 * WeShopDetailPageView.getBaseActivity(this.pageView).screenWidth / 1000);
      localImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // Only new cells set the size and scale type; recycled cells keep them, and the ImageView
      // itself serves as the tag.
      paramView.setTag(localImageView);
    }
    else
    {
      localImageView = (ImageView)paramView.getTag();
    }
    // Every bind loads the URL at the current position, requesting the same width and height that
    // the cell was given.
    WeShopDetailPageView.getBaseActivity(this.pageView).imageLoader.loadImage(WeShopDetailPageView.getBaseActivity(this.pageView), AppUtils.buildImageUrl(WeShopDetailPageView.getBaseActivity(this.pageView), (String)this.imageUrls.get(position), WeShopDetailPageView.getBaseActivity(this.pageView).screenWidth, 739 * WeShopDetailPageView.getBaseActivity(this.pageView).screenWidth / 1000), localImageView, WeShopDetailPageView.getBaseActivity(this.pageView).defaultImage, WeShopDetailPageView.getBaseActivity(this.pageView).screenWidth, 739 * WeShopDetailPageView.getBaseActivity(this.pageView).screenWidth / 1000, null, 0);
    return paramView;
  }
}
