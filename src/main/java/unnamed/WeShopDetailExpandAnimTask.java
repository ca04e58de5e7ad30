/*
 * Animates the detail page's expandable panel. The background thread publishes one step at a time,
 * and onProgressUpdate applies each step on the UI thread through moveExpandView. onPreExecute
 * sets the page's animating flag, which makes the click listener ignore taps until onPostExecute
 * clears it. onPostExecute also flips the collapsed state and hides the panel after it collapses.
 * The task expects two Integers: the total distance and a signed step size.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.zhui.client3171282.view.WeShopDetailPageView;

public final class WeShopDetailExpandAnimTask extends AsyncTask
{
  private WeShopDetailPageView pageView;

  WeShopDetailExpandAnimTask(WeShopDetailPageView pageView)
  {
    this.pageView = pageView;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return animateScroll((Integer[])params);
  }

  @Override
  protected final void onPreExecute()
  {
    WeShopDetailPageView.setExpandAnimating(this.pageView, true);
    // Runs on the calling UI thread and raises that thread's priority. On Android's scale, lower
    // numbers mean higher priority.
    Process.setThreadPriority(-19);
    super.onPreExecute();
  }

  // Arguments: total distance and step size; a positive step adds a short bounce at the end.
  private Void animateScroll(Integer... params)
  {
    if (params.length == 2)
    {
      // The step count is the ceiling of distance divided by the step size. For distance 100 and
      // step 15, this is 6 with remainder 10, so 7 steps.
      int k = params[0].intValue() / Math.abs(params[1].intValue());
      if (params[0].intValue() % Math.abs(params[1].intValue()) != 0)
        k++;
      for (int i = 0; i < k; i++)
      {
        // Each update carries the distance, the signed step and the 1-based step number, so
        // onProgressUpdate can work out the last partial step.
        publishProgress(new Integer[] { params[0], params[1], Integer.valueOf(i + 1) });
        try
        {
          Thread.sleep(2L);
        }
        catch (InterruptedException localInterruptedException1)
        {
          localInterruptedException1.printStackTrace();
        }
      }
      if (params[1].intValue() > 0)
      {
        // The bounce covers 10 percent of the distance in quarter-size steps, using integer
        // division. For 100 and step 15, n is 10 and the quarter step is 3, giving 3 steps with
        // remainder 1, so 4 steps. A positive step must be at least 4 so the quarter step is not
        // zero; the click listener passes 15.
        int n = params[0].intValue() * 10 / 100;
        int j = n / Math.abs(params[1].intValue() / 4);
        if (n % Math.abs(params[1].intValue() / 4) != 0)
          j++;
        for (int m = 0; m < j; m++)
        {
          // The first bounce pass moves back against the step direction at 20 ms per step. The
          // pass below then returns the same amount at 10 ms per step.
          publishProgress(new Integer[] { Integer.valueOf(n), Integer.valueOf(-params[1].intValue() / 4), Integer.valueOf(m + 1) });
          try
          {
            Thread.sleep(20L);
          }
          catch (InterruptedException localInterruptedException2)
          {
            localInterruptedException2.printStackTrace();
          }
        }
        for (int m = 0; m < j; m++)
        {
          publishProgress(new Integer[] { Integer.valueOf(n), Integer.valueOf(params[1].intValue() / 4), Integer.valueOf(m + 1) });
          try
          {
            Thread.sleep(10L);
          }
          catch (InterruptedException localInterruptedException3)
          {
            localInterruptedException3.printStackTrace();
          }
        }
      }
    }
    return null;
  }

  @Override
  protected final void onProgressUpdate(Object[] values)
  {
    Integer[] arrayOfInteger = (Integer[])values;
    // i is the distance covered after this step and j is what remains. A full step moves while j
    // is positive; otherwise only the leftover moves. For 100 and step 15, step 7 gives i 105 and
    // j -5, so it moves 10, for 6×15+10 = 100. For step -22, step 5 gives i 110 and j -10, so it
    // moves -12, for a total of -100.
    int i = Math.abs(arrayOfInteger[1].intValue()) * arrayOfInteger[2].intValue();
    int j = arrayOfInteger[0].intValue() - i;
    int k;
    if (arrayOfInteger[1].intValue() < 0)
      k = j > 0 ? arrayOfInteger[1].intValue() : -(Math.abs(arrayOfInteger[1].intValue()) - Math.abs(j));
    else
      k = j > 0 ? arrayOfInteger[1].intValue() : Math.abs(arrayOfInteger[1].intValue()) - Math.abs(j);
    WeShopDetailPageView.moveExpandView(this.pageView, k);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    Void paramVoid = (Void)result;
    // A panel that was not collapsed has just been animated shut, so it is hidden before the state
    // flips to collapsed.
    if (!WeShopDetailPageView.isCollapsed(this.pageView).booleanValue())
      WeShopDetailPageView.getExpandView(this.pageView).setVisibility(View.INVISIBLE);
    WeShopDetailPageView.setCollapsed(this.pageView, Boolean.valueOf(!WeShopDetailPageView.isCollapsed(this.pageView).booleanValue()));
    WeShopDetailPageView.setExpandAnimating(this.pageView, false);
    super.onPostExecute(paramVoid);
  }
}
