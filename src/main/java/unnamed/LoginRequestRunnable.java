/*
 * Sends the phone number and code to the phone-login endpoint on a worker thread. On success it
 * stores the user and login string in static application fields and in the "login" preferences,
 * then posts the success handler. Otherwise it posts the failure handler. Exceptions, network
 * errors among them, are only logged, so no message reaches the user in that case.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.MyApplication;
import cn.zhui.client3171282.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRequestRunnable
  implements Runnable
{
  final LoginClickListener2 listener;

  LoginRequestRunnable(LoginClickListener2 paramLoginClickListener2)
  {
    this.listener = paramLoginClickListener2;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopLoginView.getActivity(this.listener.page);
      String str1 = WeShopLoginView.getPhoneEditText(this.listener.page).getText().toString();
      String str2 = WeShopLoginView.getCodeEditText(this.listener.page).getText().toString();
      // Both inputs are URL-encoded with the platform default charset before going into the query,
      // and the shared common parameters come last.
      String str3 = ServerConfig.getServerUrl(localBaseActivity, "") + "/weshop/login/WsUserLoginByPhone." + ServerConfig.pageExtension + "?phone=" + URLEncoder.encode(str1) + "&code=" + URLEncoder.encode(str2) + ServerConfig.getCommonParams(localBaseActivity);
      LoginResponse localLoginResponse = new LoginResponse(HttpClient.request(localBaseActivity, str3, 0, true, false));
      if (localLoginResponse.status.success)
      {
        MyApplication.loginUser = localLoginResponse.user;
        MyApplication.isLoggedIn = true;
        ServerConfig.loginString = localLoginResponse.loginString;
        // commit writes synchronously, which blocks only this worker thread, and the preferences
        // are saved before the success handler is posted.
        localBaseActivity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", localLoginResponse.loginString).putString("username", localLoginResponse.user.getString("UserName")).commit();
        WeShopLoginView.getUiHandler(this.listener.page).post(new LoginSuccessRunnable(this, localLoginResponse));
      }
      else
      {
        WeShopLoginView.getUiHandler(this.listener.page).post(new LoginFailRunnable(this, localLoginResponse));
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
