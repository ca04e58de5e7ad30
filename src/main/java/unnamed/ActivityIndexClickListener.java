/*
 * Click listener that switches the given BaseActivity to a fixed tab index. The index is captured
 * at construction, and selectTab is always called with true.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.BaseActivity;

public final class ActivityIndexClickListener implements android.view.View.OnClickListener
{
    private BaseActivity activity;
    private int index;

    public ActivityIndexClickListener(BaseActivity activity1, int i)
    {
        activity = activity1;
        index = i;
    }

    public final void onClick(View view)
    {
        // Every click reselects the same stored index, so one instance is needed per tab.
        activity.selectTab(index, true);
    }
}
