/*
 * Lays images out in rows of three square RoundImageViews and loads each one through the
 * activity's image loader. Every cell shares one intent for ImageViewerActivity, and each cell's
 * click listener fills that intent and opens the viewer.
 */
package cn.zhui.client3171282.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.ImageViewerActivity;
import unnamed.AppUtils;
import unnamed.EighthItemClickListener;
import unnamed.FirstItemClickListener;
import unnamed.ListItem;

/**
 * Up to nine images in rows of three; a tap on a cell opens the image viewer.
 */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setImageResource(BaseActivity activity, ArrayList images) {
		// Clearing first lets the method be called again with a new list without adding duplicate
		// rows.
		removeAllViews();
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		// A quarter of the screen width; on a 1080 px screen that is 270 px, so a row of three
		// cells takes three quarters of the width.
		int size = activity.screenWidth / 4;
		LinearLayout row = null;
		// Stops at nine images. With five images, rows start at i = 0 and i = 3, giving one row of
		// three cells and one row of two.
		for (int i = 0; i < images.size() && i < 9; i++) {
			if (i % 3 == 0) {
				row = new LinearLayout(getContext());
				addView(row);
			}
			RoundImageView cell = new RoundImageView(getContext());
			row.addView(cell, new LinearLayout.LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity,
					((ListItem) images.get(i)).imageUrl, 0, 0), cell, activity.defaultImage, size, size, "", 0);
			// The first and ninth cells (i == 8) get their own listener classes. Every other cell
			// writes its sourceId into the shared intent before starting the viewer, so the last
			// tap's extra stays on that intent.
			if (i == 0)
				cell.setOnClickListener(new FirstItemClickListener(this, intent, images, activity));
			else if (i == 8)
				cell.setOnClickListener(new EighthItemClickListener(this, intent, images, activity));
			else {
				final String sourceId = ((ListItem) images.get(i)).sourceId;
				cell.setOnClickListener(new OnClickListener() {
					public void onClick(android.view.View view) {
						intent.putExtra("SourceID", sourceId);
						activity.startActivity(intent);
					}
				});
			}
		}
	}
}
