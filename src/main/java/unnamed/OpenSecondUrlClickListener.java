/*
 * Opens the second configured link from the login page by launching an action with type 10 and id
 * 20 for the source id in MyApplication.secondLinkSourceId. When that id is null or empty, a short
 * toast from a string resource is shown instead and nothing is launched.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3171282.MyApplication;
import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopLoginView;

public final class OpenSecondUrlClickListener
  implements View.OnClickListener
{
  private WeShopLoginView page;

  public OpenSecondUrlClickListener(WeShopLoginView paramWeShopLoginView)
  {
    this.page = paramWeShopLoginView;
  }

  @Override
  public final void onClick(View paramView)
  {
    if ((MyApplication.secondLinkSourceId == null) || (MyApplication.secondLinkSourceId.equals("")))
    {
      Toast localToast = Toast.makeText(WeShopLoginView.getActivity(this.page), WeShopLoginView.getActivity(this.page).getResources().getString(R.string.acct_no_link), Toast.LENGTH_SHORT);
      localToast.show();
      return;
    }
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionId = 20;
    localActionItem.actionType = 10;
    localActionItem.sourceId = MyApplication.secondLinkSourceId;
    ActionLauncher.launch(WeShopLoginView.getActivity(this.page), localActionItem, null);
  }
}
