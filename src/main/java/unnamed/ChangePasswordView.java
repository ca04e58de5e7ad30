package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3171282.ChangePasswordActivity;

public final class ChangePasswordView extends RelativeLayout
{
    final ChangePasswordActivity activity;

    public ChangePasswordView(ChangePasswordActivity activity1, Context context)
    {
        super(context);
        activity = activity1;
        inflate(context, 2130903063, this);
        EditText edittext = (EditText)findViewById(2131361880);
        EditText edittext1 = (EditText)findViewById(2131361881);
        ((TextView)findViewById(2131361882)).setOnClickListener(new ChangePasswordClickListener(this, activity1, edittext, edittext1));
        activity1.setTitleText(getResources().getString(2131165350), null);
    }

}
