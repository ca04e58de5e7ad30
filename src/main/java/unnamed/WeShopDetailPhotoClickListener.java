/*
 * On a tap on any gallery photo, opens AlbumActivity with every album picture URL as a String
 * array and isExtends set to true. The tapped position is not passed along.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3171282.AlbumActivity;
import cn.zhui.client3171282.view.WeShopDetailPageView;

public final class WeShopDetailPhotoClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopDetailPageView pageView;

  public WeShopDetailPhotoClickListener(WeShopDetailPageView pageView)
  {
    this.pageView = pageView;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    Intent localIntent = new Intent(WeShopDetailPageView.getBaseActivity(this.pageView), AlbumActivity.class);
    localIntent.putExtra("isExtends", true);
    localIntent.putExtra("piclist", WeShopDetailPageView.getDetailInfo(this.pageView).album.picUrls.toArray(new String[0]));
    WeShopDetailPageView.getBaseActivity(this.pageView).startActivity(localIntent);
  }
}
