/*
 * Opens ImageViewerActivity with the stored source id as SourceID when a dialog button or item is
 * clicked. Which one was clicked is not checked, so every choice opens the same source id.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3171282.ImageViewerActivity;

final class ImageViewClickListener implements DialogInterface.OnClickListener {
    private Activity activity;
    private String sourceId;
    
    ImageViewClickListener(Activity activity, String sourceid) {
        this.activity = activity;
        this.sourceId = sourceid;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int item)
    {
        Intent imageclickviewerintent = new Intent(activity, ImageViewerActivity.class);
        imageclickviewerintent.putExtra("SourceID", sourceId);
        activity.startActivity(imageclickviewerintent);
    }
}
