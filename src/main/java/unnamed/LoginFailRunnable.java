/*
 * Posted to the UI thread after a rejected login. It shows the server's status message in a short
 * toast and leaves the login page open.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3171282.view.WeShopLoginView;

final class LoginFailRunnable
  implements Runnable
{
  private LoginResponse response;
  private LoginRequestRunnable owner;

  LoginFailRunnable(LoginRequestRunnable paramLoginRequestRunnable, LoginResponse paramLoginResponse)
  {
    this.owner = paramLoginRequestRunnable;
    this.response = paramLoginResponse;
  }

  @Override
  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(this.owner.listener.page), this.response.status.message, Toast.LENGTH_SHORT).show();
  }
}
