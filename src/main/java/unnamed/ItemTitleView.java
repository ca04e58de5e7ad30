package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3171282.BaseActivity;

public final class ItemTitleView extends LinearLayout {
    public View contentView;
    public TextView titleView;

    public ItemTitleView(BaseActivity activity, Context context) {
        super(context);
        inflate(context, 2130903216, this);
        this.contentView = this.findViewById(2131362538);
        this.titleView = (TextView) this.findViewById(2131362537);
    }
}
