/*
 * Builds a vertical scroll of pictures from the "piclist" extra. Each picture is a RoundImageView
 * as wide as the screen with a 4:3 height, and ImageLoader fills it from an address that AppUtils
 * builds for that size.
 */
package cn.zhui.client3171282;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.zhui.client3171282.component.RoundImageView;
import unnamed.AppUtils;
import unnamed.ImageLoader;

/**
 * Shows the pictures of the "piclist" extra, one below the other at screen width.
 */
public class AlbumActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] pictures = getIntent().getStringArrayExtra("piclist");
		ImageLoader loader = new ImageLoader(this);
		int width = getResources().getDisplayMetrics().widthPixels;
		// Multiplying before dividing keeps precision, so a 1080 px wide screen gives 3240 / 4 =
		// 810 px. An empty array leaves an empty column.
		int height = width * 3 / 4;
		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		for (String url : pictures) {
			RoundImageView image = new RoundImageView(this);
			column.addView(image, new LinearLayout.LayoutParams(width, height));
			loader.loadImage(this, AppUtils.buildImageUrl(this, url, width, height), image, width, height, null, 0);
		}
		ScrollView scroll = new ScrollView(this);
		scroll.addView(column);
		setContentView(scroll);
	}
}
