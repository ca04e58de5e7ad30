package cn.zhui.client3171282.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ImgTxtFocusTextColor;
import unnamed.ImgTxtFocusTextColorAlt;
import unnamed.ImgTxtTouchTextColor;
import unnamed.ImgTxtTouchTextColorAlt;

/**
 * An icon over a text (tagged "mText") whose colour marks focus and touch.
 */
public class ImgTxtButton extends LinearLayout {
	public final ImageView image;
	public final TextView text;

	public ImgTxtButton(Context context) {
		this(context, null, true);
		setOnFocusChangeListener(new ImgTxtFocusTextColor(this));
		setOnTouchListener(new ImgTxtTouchTextColor(this));
	}

	public ImgTxtButton(Context context, AttributeSet attrs) {
		this(context, attrs, true);
		setOnFocusChangeListener(new ImgTxtFocusTextColorAlt(this));
		setOnTouchListener(new ImgTxtTouchTextColorAlt(this));
	}

	private ImgTxtButton(Context context, AttributeSet attrs, boolean build) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setFocusable(true);
		setClickable(true);
		image = new ImageView(context);
		addView(image);
		text = new TextView(context);
		text.setTag("mText");
		text.setTextColor(getResources().getColor(2131230831));
		addView(text);
	}
}
