/*
 * Toggles the image viewer's controller on each click of the view it is attached to.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.ImageViewerActivity;

public final class ImageViewerClickListener implements
        View.OnClickListener {
    private ImageViewerActivity activity;

    public ImageViewerClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.controller.toggle();
    }
}
