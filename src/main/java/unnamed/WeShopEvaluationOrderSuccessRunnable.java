/*
 * Runs on the UI thread after a successful order-finish request. It shows the submitted toast,
 * sets result 60235 and finishes the activity. The comment-mode path uses 222 instead.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopEvaluationView;

final class WeShopEvaluationOrderSuccessRunnable
  implements Runnable
{
  private WeShopEvaluationSubmitTask task;

  WeShopEvaluationOrderSuccessRunnable(WeShopEvaluationSubmitTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    Toast.makeText(WeShopEvaluationView.getBaseActivity(this.task.parentListener.evaluationView), R.string.after_submitted, Toast.LENGTH_SHORT).show();
    WeShopEvaluationView.getBaseActivity(this.task.parentListener.evaluationView).setResult(60235);
    WeShopEvaluationView.getBaseActivity(this.task.parentListener.evaluationView).finish();
  }
}
