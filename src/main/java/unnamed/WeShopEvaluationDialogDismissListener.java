/*
 * Dialog button listener that only dismisses the dialog. The view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3171282.view.WeShopEvaluationView;

public final class WeShopEvaluationDialogDismissListener
  implements DialogInterface.OnClickListener
{
  public WeShopEvaluationDialogDismissListener(WeShopEvaluationView weShopEvaluationView)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
