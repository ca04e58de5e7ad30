package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client3171282.component.ImgTxtButton;

public final class ImgTxtFocusTextColor implements View.OnFocusChangeListener 
{
    public ImgTxtFocusTextColor(ImgTxtButton imgtxtbutton) {
    }

    @Override
	public final void onFocusChange(View view, boolean flag)
	{
		// The child tagged "mText" gets the highlight colour while focused and the normal colour
		// otherwise.
		if (flag)
		{
			((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(2131230832));
		} else
		{
			((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(2131230831));
		}
	}
}
