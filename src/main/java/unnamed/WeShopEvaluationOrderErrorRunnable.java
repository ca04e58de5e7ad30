/*
 * Posted when the order-finish request returns an unsuccessful status. It shows the server's
 * status message in an alert.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopEvaluationView;

final class WeShopEvaluationOrderErrorRunnable
  implements Runnable
{
  private WeShopEvaluationSubmitTask task;
  private AppConfig response;

  WeShopEvaluationOrderErrorRunnable(WeShopEvaluationSubmitTask task, AppConfig response)
  {
    this.task = task;
    this.response = response;
  }

  @Override
  public final void run()
  {
    WeShopEvaluationView.showAlert(this.task.parentListener.evaluationView, WeShopEvaluationView.getBaseActivity(this.task.parentListener.evaluationView), this.response.message);
  }
}
