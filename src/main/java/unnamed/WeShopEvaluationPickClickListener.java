/*
 * With at least one cover available, a click opens BaseActivity for action type 200007. It passes
 * the first cover and the current selection, with request code 60234, and
 * WeShopEvaluationActivityResultHandler takes the result. Without covers, it posts
 * WeShopEvaluationHintRunnable. That runnable reads the package-visible evaluationView field.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.view.WeShopEvaluationView;

import java.io.Serializable;

public final class WeShopEvaluationPickClickListener
  implements View.OnClickListener
{
  final WeShopEvaluationView evaluationView;

  public WeShopEvaluationPickClickListener(WeShopEvaluationView paramWeShopEvaluationView)
  {
    this.evaluationView = paramWeShopEvaluationView;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (WeShopEvaluationView.getCoverList(this.evaluationView).size() > 0)
    {
      Intent localIntent = new Intent(WeShopEvaluationView.getBaseActivity(this.evaluationView), BaseActivity.class);
      ActionItem localActionItem = new ActionItem();
      localActionItem.actionType = 200007;
      // Only the first cover is sent, cast to Serializable for the intent extra.
      localIntent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverList(this.evaluationView).get(0));
      localIntent.putExtra("ActionItem", localActionItem);
      localIntent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.evaluationView));
      WeShopEvaluationView.getBaseActivity(this.evaluationView).startActivityForResult(localIntent, 60234);
    }
    else
    {
      WeShopEvaluationView.getHandler(this.evaluationView).post(new WeShopEvaluationHintRunnable(this));
    }
  }
}
