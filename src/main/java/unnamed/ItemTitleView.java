/*
 * Inflates the home item title layout and exposes its content container and title text view as
 * public fields for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;

public final class ItemTitleView extends LinearLayout {
    public View contentView;
    public TextView titleView;

    /**
     * The activity argument is not kept; only the context is used to inflate.
     */
    public ItemTitleView(BaseActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.home_item_title, this);
        this.contentView = this.findViewById(R.id.home_item_title_content);
        this.titleView = (TextView) this.findViewById(R.id.home_item_title_text);
    }
}
