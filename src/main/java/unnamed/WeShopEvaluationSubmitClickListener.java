/*
 * On submit, hides the keyboard and checks the input with isInputValid. An invalid input shows a
 * toast. A valid one builds the picture id list and starts WeShopEvaluationSubmitTask on a new
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopEvaluationView;

public final class WeShopEvaluationSubmitClickListener
  implements View.OnClickListener
{
  final WeShopEvaluationView evaluationView;
  final ActionItem action;

  public WeShopEvaluationSubmitClickListener(WeShopEvaluationView evaluationView, ActionItem action)
  {
    this.evaluationView = evaluationView;
    this.action = action;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopEvaluationView.getInputMethodManager(this.evaluationView).hideSoftInputFromWindow(WeShopEvaluationView.getCommentEdit(this.evaluationView).getWindowToken(), 0);
    if (!WeShopEvaluationView.isInputValid(this.evaluationView))
    {
      Toast.makeText(WeShopEvaluationView.getBaseActivity(this.evaluationView), R.string.after_input_invalid, Toast.LENGTH_SHORT).show();
    }
    else
    {
      // Ids are joined with a trailing comma: ids 11 and 12 give "11,12,". No uploads give "",
      // which the submit task treats as no pictures.
      String str = "";
      for (int i = 0; i < WeShopEvaluationView.getUploadedPics(this.evaluationView).size(); i++)
        str = str + WeShopEvaluationView.getUploadedPics(this.evaluationView).get(i).pics.get(0).picId + ",";
      new Thread(new WeShopEvaluationSubmitTask(this, str)).start();
    }
  }
}
