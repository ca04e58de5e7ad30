/*
 * Counts down once per second in the background for the login page's send-code button. The button
 * is disabled before the count starts, shows the remaining seconds while counting, and gets back
 * its send-code label, enabled, when the count ends. The start value is the first Integer passed
 * to execute.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask
{
  private WeShopLoginView page;

  CountdownTask(WeShopLoginView paramWeShopLoginView)
  {
    this.page = paramWeShopLoginView;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return runCountdown((Integer[])params);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    WeShopLoginView.getSendCodeButton(this.page).setEnabled(true);
    WeShopLoginView.getSendCodeButton(this.page).setText(R.string.acct_send_code);
  }

  @Override
  protected final void onPreExecute()
  {
    WeShopLoginView.getSendCodeButton(this.page).setEnabled(false);
  }

  @Override
  protected final void onProgressUpdate(Object[] values)
  {
    Integer[] arrayOfInteger = (Integer[])values;
    // Replaces every # in the localized countdown string with the current count, e.g. 60, then 59,
    // down to 0.
    String str = WeShopLoginView.getActivity(this.page).getString(R.string.acct_countdown).replace("#", String.valueOf(arrayOfInteger[0]));
    WeShopLoginView.getSendCodeButton(this.page).setText(str);
  }

  private Void runCountdown(Integer[] params)
  {
    // Counts from the start value down to 0 inclusive, so a start of 60 publishes 61 values over
    // about 61 seconds. An interrupt is logged and the loop goes on.
    for (int i = params[0].intValue(); i >= 0; i--)
    {
      Integer[] arrayOfInteger = new Integer[1];
      arrayOfInteger[0] = Integer.valueOf(i);
      publishProgress(arrayOfInteger);
      try
      {
        Thread.sleep(1000L);
      }
      catch (InterruptedException localInterruptedException)
      {
        localInterruptedException.printStackTrace();
      }
    }
    return null;
  }
}
