/*
 * Colours the child TextView tagged "mText" with home_text_active while the view has focus, and
 * with home_text_normal otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client3171282.R;
import cn.zhui.client3171282.component.ImgTxtButton;

public final class ImgTxtFocusTextColor implements View.OnFocusChangeListener 
{
    /**
     * The button argument is not stored, and the listener acts on whichever view reports the focus
     * change.
     */
    public ImgTxtFocusTextColor(ImgTxtButton imgtxtbutton) {
    }

    @Override
	public final void onFocusChange(View view, boolean hasFocus)
	{
		if (hasFocus)
		{
			((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.home_text_active));
		} else
		{
			((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.home_text_normal));
		}
	}
}
