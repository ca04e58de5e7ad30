/*
 * Keeps the image viewer's controller visible on each touch, then returns false so the view still
 * handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3171282.ImageViewerActivity;

public final class ImageViewerTouchListener implements
        View.OnTouchListener {
    private ImageViewerActivity activity;

    public ImageViewerTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        this.activity.controller.keepVisible();
        return false;
    }
}
