/*
 * Posted to the evaluation view's handler when the submit task throws. It shows the exception's
 * message in an alert.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopEvaluationView;

final class WeShopEvaluationExceptionRunnable
  implements Runnable
{
  private WeShopEvaluationSubmitTask task;
  private Exception error;

  WeShopEvaluationExceptionRunnable(WeShopEvaluationSubmitTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  @Override
  public final void run()
  {
    WeShopEvaluationView.showAlert(this.task.parentListener.evaluationView, WeShopEvaluationView.getBaseActivity(this.task.parentListener.evaluationView), this.error.getMessage());
  }
}
