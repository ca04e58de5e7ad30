/*
 * Starts a new ImageDownloadTask on each click, passing the viewer activity and its current image
 * source.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.ImageViewerActivity;

final class LoadImageClickListener implements View.OnClickListener {
    private ImageListAdapter adapter;

    LoadImageClickListener(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        new ImageDownloadTask(this.adapter.activity,
                ImageViewerActivity.getImageSource(this.adapter.activity)).execute();
    }
}
