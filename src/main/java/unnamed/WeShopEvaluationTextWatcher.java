/*
 * After each edit, shows how many of the 140 allowed characters remain by replacing "#" in the
 * after_chars_left string. The two other TextWatcher callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopEvaluationView;

public final class WeShopEvaluationTextWatcher
  implements TextWatcher
{
  private WeShopEvaluationView evaluationView;

  public WeShopEvaluationTextWatcher(WeShopEvaluationView evaluationView)
  {
    this.evaluationView = evaluationView;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    // The count is not clamped. For example, 150 characters display -10.
    int i = 140 - editable.length();
    WeShopEvaluationView.getCounterText(this.evaluationView).setText(WeShopEvaluationView.getBaseActivity(this.evaluationView).getString(R.string.after_chars_left).replace("#", String.valueOf(i)));
  }
}
