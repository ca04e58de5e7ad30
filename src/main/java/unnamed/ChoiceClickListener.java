/*
 * Handles a tap in a choice dialog whose entries are the configured action items, followed by a
 * retry entry unless retry is hidden.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3171282.view.WeiboDetailPageView;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    private CharSequence[] items;
    private AppConfig result;
    private Context context;
    private WeiboDetailPageView view;

    public ChoiceClickListener(WeiboDetailPageView view, AppConfig result,
                               Context context,
                               CharSequence[] items) {
        this.view = view;
        this.result = result;
        this.context = context;
        this.items = items;
    }


    /**
     * The tapped index picks the branch. With three action items, taps 0 to 2 launch that item,
     * and tap 3 restarts the detail loader on a new thread when retry is shown. Any other index
     * changes nothing.
     */
    @Override public final void onClick(DialogInterface dialog, int item) {
        if (item < result.actionItems.size()) {
            ActionLauncher.launch(context, result.actionItems.get(item), null);
        } else if (item == result.actionItems.size() && !result.hideRetry) {
            new Thread(WeiboDetailPageView.getDetailLoader(view)).start();
        } else {
            CharSequence items[] = this.items;
        }
    }
}
