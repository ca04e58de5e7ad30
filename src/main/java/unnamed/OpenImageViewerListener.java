/*
 * Opens the full image viewer for the dialog's source id, passed as the SourceID extra. It then
 * finishes the dialog activity so that back does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3171282.ImageViewDialogActivity;
import cn.zhui.client3171282.ImageViewerActivity;

public final class OpenImageViewerListener implements View.OnClickListener
{
	private ImageViewDialogActivity activity;
	
	public OpenImageViewerListener(ImageViewDialogActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(this.activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
