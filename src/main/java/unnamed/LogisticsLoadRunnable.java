/*
 * Loads logistics details for the selected option on a worker thread. The page's loading dialog is
 * dismissed whether the load succeeds or throws. On success, a LogisticRefresher carrying the
 * result is posted to the UI handler.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3171282.view.WeShopLogisticView;

final class LogisticsLoadRunnable
  implements Runnable
{
  final SelectItemClickListener listener;

  LogisticsLoadRunnable(SelectItemClickListener paramSelectItemClickListener)
  {
    this.listener = paramSelectItemClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      LogisticInfo localLogisticInfo = ApiClient.loadLogistics((Context)WeShopLogisticView.getActivity(this.listener.view), this.listener.request.actionParam);
      WeShopLogisticView.getLoadingDialog(this.listener.view).dismiss();
      LogisticRefresher localLogisticRefresher = new LogisticRefresher(this, localLogisticInfo);
      WeShopLogisticView.getUiHandler(this.listener.view).post(localLogisticRefresher);
    }
    catch (Exception localException)
    {
      WeShopLogisticView.getLoadingDialog(this.listener.view).dismiss();
      localException.printStackTrace();
    }
  }
}
