/*
 * Asks the server on a worker thread to send a login code to the entered phone number. Only the
 * StatusInfo object of the reply is read. A failed status posts its message to the UI thread, and
 * success shows nothing. Exceptions are only logged.
 */
package unnamed;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendCodeRequestRunnable
  implements Runnable
{
  final SendCodeClickListener listener;

  SendCodeRequestRunnable(SendCodeClickListener paramSendCodeClickListener)
  {
    this.listener = paramSendCodeClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopLoginView.getActivity(this.listener.page);
      String str1 = WeShopLoginView.getPhoneEditText(this.listener.page).getText().toString();
      // The phone number is URL-encoded, and the shared common parameters follow it in the query.
      String str2 = ServerConfig.getServerUrl(localBaseActivity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + ServerConfig.pageExtension + "?phone=" + URLEncoder.encode(str1) + ServerConfig.getCommonParams(localBaseActivity);
      AppConfig localAppConfig = new AppConfig(HttpClient.request(localBaseActivity, str2, 0, true, false).getObject("StatusInfo"));
      if (!localAppConfig.success)
      {
        SendCodeResultRunnable localSendCodeResultRunnable = new SendCodeResultRunnable(this, localAppConfig);
        WeShopLoginView.getUiHandler(this.listener.page).post(localSendCodeResultRunnable);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
