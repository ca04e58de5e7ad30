/*
 * Posted to the UI thread after a successful login: it shows the server's message in a short toast
 * and then finishes the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3171282.view.WeShopLoginView;

final class LoginSuccessRunnable
  implements Runnable
{
  private LoginResponse response;
  private LoginRequestRunnable owner;

  LoginSuccessRunnable(LoginRequestRunnable paramLoginRequestRunnable, LoginResponse paramLoginResponse)
  {
    this.owner = paramLoginRequestRunnable;
    this.response = paramLoginResponse;
  }

  @Override
  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(this.owner.listener.page), this.response.status.message, Toast.LENGTH_SHORT).show();
    WeShopLoginView.getActivity(this.owner.listener.page).finish();
  }
}
