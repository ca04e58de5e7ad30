/*
 * Dialog button listener with an empty body: a press adds no action beyond the dialog's own
 * handling, and the constructor ignores its argument.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3171282.view.WeShopLoginView;

public final class DialogDismissListener4
  implements DialogInterface.OnClickListener
{
  public DialogDismissListener4(WeShopLoginView paramWeShopLoginView)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
