/*
 * Runs on the UI thread after a successful comment-mode submit. It shows the submitted toast, sets
 * result code 222 and finishes the activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopEvaluationView;

final class WeShopEvaluationSuccessRunnable
  implements Runnable
{
  private WeShopEvaluationSubmitTask task;

  WeShopEvaluationSuccessRunnable(WeShopEvaluationSubmitTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    Toast.makeText(WeShopEvaluationView.getBaseActivity(this.task.parentListener.evaluationView), R.string.after_submitted, Toast.LENGTH_SHORT).show();
    WeShopEvaluationView.getBaseActivity(this.task.parentListener.evaluationView).setResult(222);
    WeShopEvaluationView.getBaseActivity(this.task.parentListener.evaluationView).finish();
  }
}
