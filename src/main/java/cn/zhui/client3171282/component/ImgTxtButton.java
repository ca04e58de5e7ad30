/*
 * A vertical, focusable and clickable layout with an empty ImageView over a TextView in the normal
 * home text colour. Both constructors build the same two children. The code-built form installs
 * ImgTxtFocusTextColor and ImgTxtTouchTextColor, while the attribute form installs the Alt
 * variants.
 */
package cn.zhui.client3171282.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3171282.R;

import unnamed.ImgTxtFocusTextColor;
import unnamed.ImgTxtFocusTextColorAlt;
import unnamed.ImgTxtTouchTextColor;
import unnamed.ImgTxtTouchTextColorAlt;

/**
 * An icon over a text (tagged "mText") whose colour marks focus and touch.
 */
public class ImgTxtButton extends LinearLayout {
	public TextView text;

	public ImgTxtButton(Context context) {
		super(context);
		build(context);
		setOnFocusChangeListener(new ImgTxtFocusTextColor(this));
		setOnTouchListener(new ImgTxtTouchTextColor(this));
	}

	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		build(context);
		setOnFocusChangeListener(new ImgTxtFocusTextColorAlt(this));
		setOnTouchListener(new ImgTxtTouchTextColorAlt(this));
	}

	private void build(Context context) {
		setOrientation(VERTICAL);
		setFocusable(true);
		setClickable(true);
		// The image is child 0 and the text child 1; the image is left empty here.
		addView(new ImageView(context));
		text = new TextView(context);
		// The tag lets other code find the text view with findViewWithTag.
		text.setTag("mText");
		text.setTextColor(getResources().getColor(R.color.home_text_normal));
		addView(text);
	}
}
