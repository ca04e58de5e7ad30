package cn.zhui.client3171282.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client3171282.BaseActivity;
import unnamed.AppUtils;

/**
 * A row of pictures from the server.
 */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, ArrayList images) {
		removeAllViews();
		int side = activity.screenWidth / 5;
		for (Object url : images) {
			RoundImageView image = new RoundImageView(activity);
			addView(image, new LayoutParams(side, side));
			activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, (String) url, side, side), image,
					side, side, null, 0);
		}
	}
}
