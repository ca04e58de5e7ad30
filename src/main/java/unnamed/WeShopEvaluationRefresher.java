/*
 * Refreshing redraws the evaluation view from the content info it already holds, through
 * showContentInfo.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopEvaluationView;

public final class WeShopEvaluationRefresher
  implements Refreshable
{
  private WeShopEvaluationView evaluationView;

  public WeShopEvaluationRefresher(WeShopEvaluationView evaluationView)
  {
    this.evaluationView = evaluationView;
  }

  @Override
  public final void refresh()
  {
    WeShopEvaluationView.showContentInfo(this.evaluationView, WeShopEvaluationView.getContentInfo(this.evaluationView));
  }
}
