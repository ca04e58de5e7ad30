/*
 * Starts a login on click: it hides the keyboard opened for the code field and runs the login
 * request on a new thread, keeping the network call off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.WeShopLoginView;

public final class LoginClickListener2
  implements View.OnClickListener
{
  final WeShopLoginView page;

  public LoginClickListener2(WeShopLoginView paramWeShopLoginView)
  {
    this.page = paramWeShopLoginView;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopLoginView.getInputMethodManager(this.page).hideSoftInputFromWindow(WeShopLoginView.getCodeEditText(this.page).getWindowToken(), 0);
    new Thread(new LoginRequestRunnable(this)).start();
  }
}
