/*
 * Closes the image viewer by finishing its activity when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.ImageViewerActivity;

public final class CloseClickListener2 implements View.OnClickListener {
	private ImageViewerActivity activity;
	
	public CloseClickListener2(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View view) {
		this.activity.finish();
	}
}
