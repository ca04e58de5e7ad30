/*
 * Shows one source image in a RoundImageView, loaded from the address that
 * ImageViewerActivity.sourceImageUrl builds, and opens the image viewer on a tap.
 */
package cn.zhui.client3171282;

import android.app.Activity;
import android.os.Bundle;

import cn.zhui.client3171282.component.RoundImageView;
import unnamed.ImageLoader;
import unnamed.OpenImageViewerListener;

/**
 * A small window with the image of the intent's "SourceID"; a tap opens the image viewer.
 */
public class ImageViewDialogActivity extends Activity {
	/**
	 * Readable from outside only through getSourceId.
	 */
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sourceId = getIntent().getStringExtra("SourceID");
		RoundImageView image = new RoundImageView(this);
		setContentView(image);
		new ImageLoader(this).loadImage(this, ImageViewerActivity.sourceImageUrl(this, sourceId), image, 0, 0, "", 0);
		image.setOnClickListener(new OpenImageViewerListener(this));
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
