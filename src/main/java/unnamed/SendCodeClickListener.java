/*
 * Checks the phone field before asking for a login code. An empty field, or a length other than
 * 11, shows a long toast. Otherwise the request runs on a new thread and the button's countdown
 * starts from 60 without waiting for the server's reply.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.view.WeShopLoginView;

public final class SendCodeClickListener
  implements View.OnClickListener
{
  final WeShopLoginView page;

  public SendCodeClickListener(WeShopLoginView paramWeShopLoginView)
  {
    this.page = paramWeShopLoginView;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (WeShopLoginView.getPhoneEditText(this.page).getText().length() == 0)
    {
      Toast.makeText(WeShopLoginView.getActivity(this.page), R.string.acct_enter_phone, Toast.LENGTH_LONG).show();
    }
    else if (WeShopLoginView.getPhoneEditText(this.page).getText().length() != 11)
    {
      Toast.makeText(WeShopLoginView.getActivity(this.page), R.string.acct_phone_digits, Toast.LENGTH_LONG).show();
    }
    else
    {
      new Thread(new SendCodeRequestRunnable(this)).start();
      // The thread-pool executor keeps the countdown from queueing behind other AsyncTasks on the
      // default serial executor.
      new CountdownTask(this.page).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { Integer.valueOf(60) });
    }
  }
}
