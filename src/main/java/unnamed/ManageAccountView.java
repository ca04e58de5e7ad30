package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3171282.ManageAccountActivity;

public final class ManageAccountView extends RelativeLayout
{
    final ManageAccountActivity activity;

    public ManageAccountView(ManageAccountActivity activity1, Context context)
    {
        super(context);
        activity = activity1;
        inflate(context, 2130903147, this);
        activity1.listView = (ListView)findViewById(2131362149);
        activity1.listView.setDividerHeight(1);
        activity1.listView.setAdapter(new ArrayAdapter(activity1, android.R.layout.simple_list_item_1, new String[] {
            activity1.getString(2131165349), activity1.getString(2131165249), activity1.getString(2131165351), activity1.getString(2131165352)
        }));
        activity1.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity1));
        activity1.setTitleText(getResources().getString(2131165283), null);
    }
}
