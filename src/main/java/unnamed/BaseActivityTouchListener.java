/*
 * Touch listener that closes the activity's popups whenever the attached view is touched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3171282.BaseActivity;

public final class BaseActivityTouchListener implements android.view.View.OnTouchListener
{
    private BaseActivity activity;

    public BaseActivityTouchListener(BaseActivity activity1)
    {
        activity = activity1;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        activity.dismissPopups();
        // Returning false does not consume the event, so the view's normal touch and click
        // handling still runs.
        return false;
    }
}
