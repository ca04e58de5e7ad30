package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3171282.ChangeUsernameActivity;

public final class ChangeUsernameView extends RelativeLayout
{
    final ChangeUsernameActivity activity;

    public ChangeUsernameView(ChangeUsernameActivity activity1, Context context)
    {
        super(context);
        activity = activity1;
        inflate(context, 2130903057, this);
        EditText edittext = (EditText)findViewById(2131361864);
        EditText edittext1 = (EditText)findViewById(2131361865);
        ((TextView)findViewById(2131361867)).setOnClickListener(new ChangeUsernameSubmitListener(this, activity1, edittext, edittext1));
        activity1.setTitleText(getResources().getString(2131165349), null);
    }
}
