/*
 * Posted by the pick listener when the view has no cover entries. It shows the after_no_covers
 * alert on the UI thread.
 */
package unnamed;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopEvaluationView;

final class WeShopEvaluationHintRunnable
  implements Runnable
{
  private WeShopEvaluationPickClickListener clickListener;

  WeShopEvaluationHintRunnable(WeShopEvaluationPickClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  @Override
  public final void run()
  {
    WeShopEvaluationView.showAlert(this.clickListener.evaluationView, WeShopEvaluationView.getBaseActivity(this.clickListener.evaluationView), WeShopEvaluationView.getBaseActivity(this.clickListener.evaluationView).getString(R.string.after_no_covers));
  }
}
