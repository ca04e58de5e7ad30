package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3171282.LoginActivity;

public final class LoginView extends RelativeLayout
{
    final LoginActivity activity;

    public LoginView(LoginActivity activity1, Context context)
    {
        super(context);
        activity = activity1;
        inflate(context, 2130903105, this);
        EditText edittext = (EditText)findViewById(2131361929);
        EditText edittext1 = (EditText)findViewById(2131362063);
        ((TextView)findViewById(2131362064)).setOnClickListener(new LoginClickListener(this, activity1, edittext, edittext1));
        activity1.setTitleText(getResources().getString(2131165356), null);
    }
}
