/*
 * AsyncTask that splits a total into fixed steps and reports each step's increment to
 * BaseActivity.setProgress. onPreExecute shows the progress display, and onPostExecute hides it.
 * The Object-typed overrides forward the untyped AsyncTask callbacks to the Integer and Void
 * versions.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client3171282.BaseActivity;

public final class ProgressTask extends AsyncTask {
    private BaseActivity activity;

    public ProgressTask(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    protected Object doInBackground(Object[] params) {
        return this.doInBackground((Integer[]) params);
    }

    // params: total distance, step size (signed); publishes one update per step
    protected final Void doInBackground(Integer[] params) {
        // The step must be nonzero, because its absolute value is the divisor. A total of 0 or
        // less gives no steps and no updates.
        int steps = params[0].intValue() / Math.abs(params[1].intValue());
        // A remainder adds one more step. For example, total 10 and step 3 give 3 whole steps plus
        // 1, so 4 steps.
        if(params[0].intValue() % Math.abs(params[1].intValue()) != 0) {
            ++steps;
        }

        int step;
        for(step = 0; step < steps; ++step) {
            // Each update carries the total, the signed step and the 1-based step number, so the
            // UI side can work out the remainder without shared state.
            Integer[] progress = new Integer[3];
            progress[0] = params[0];
            progress[1] = params[1];
            progress[2] = Integer.valueOf(step + 1);
            this.publishProgress(progress);
        }

        return null;
    }

    protected void onPostExecute(Object result) {
        this.onPostExecute((Void) result);
    }

    protected final void onPostExecute(Void result) {
        // Hides the progress display once every step has been published.
        BaseActivity.setProgressVisible(this.activity, false);
        super.onPostExecute(((Object)result));
    }

    protected void onProgressUpdate(Object[] values) {
        this.onProgressUpdate((Integer[]) values);
    }

    // The last step only moves by what is left of the total
    protected final void onProgressUpdate(Integer[] values) {
        // Example with total 10 and step 3: steps 1 to 3 give remaining 7, 4 and 1, so the delta
        // is 3 each time. Step 4 gives done 12 and remaining -2, so the delta is 3-2=1, and the
        // deltas sum to 10.
        int done = Math.abs(values[1].intValue()) * values[2].intValue();
        int remaining = values[0].intValue() - done;
        int delta;
        if(values[1].intValue() < 0) {
            // With step -3 and total 10, the deltas are -3, -3, -3, then -(3-2) = -1, so they sum
            // to -10.
            delta = remaining > 0 ? values[1].intValue() : -(Math.abs(values[1].intValue()) - Math.abs(remaining));
        }
        else if(remaining > 0) {
            delta = values[1].intValue();
        }
        else {
            // When remaining is exactly 0, the delta is the full step.
            delta = Math.abs(values[1].intValue());
            delta -= Math.abs(remaining);
        }

        BaseActivity.setProgress(this.activity, delta);
    }

    protected void onPreExecute() {
        BaseActivity.setProgressVisible(this.activity, true);
        // Sets priority -19, a very high priority, for the thread running onPreExecute.
        Process.setThreadPriority(-19);
        super.onPreExecute();
    }
}
