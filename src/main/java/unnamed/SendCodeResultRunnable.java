/*
 * Shows the message from a failed send-code reply on the UI thread, through the login page's own
 * showMessage helper.
 */
package unnamed;

import cn.zhui.client3171282.view.WeShopLoginView;

final class SendCodeResultRunnable
  implements Runnable
{
  private SendCodeRequestRunnable owner;
  private AppConfig result;

  SendCodeResultRunnable(SendCodeRequestRunnable paramSendCodeRequestRunnable, AppConfig paramAppConfig)
  {
    this.owner = paramSendCodeRequestRunnable;
    this.result = paramAppConfig;
  }

  @Override
  public final void run()
  {
    WeShopLoginView.showMessage(this.owner.listener.page, WeShopLoginView.getActivity(this.owner.listener.page), this.result.message);
  }
}
