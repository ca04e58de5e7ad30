/*
 * Posted when a comment-mode submit returns an unsuccessful status. It shows that status's message
 * in an alert.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopEvaluationView;

final class WeShopEvaluationResultErrorRunnable
  implements Runnable
{
  private WeShopEvaluationSubmitTask task;
  private CommentSubmitResult response;

  WeShopEvaluationResultErrorRunnable(WeShopEvaluationSubmitTask task, CommentSubmitResult response)
  {
    this.task = task;
    this.response = response;
  }

  @Override
  public final void run()
  {
    WeShopEvaluationView.showAlert(this.task.parentListener.evaluationView, WeShopEvaluationView.getBaseActivity(this.task.parentListener.evaluationView), this.response.status.message);
  }
}
