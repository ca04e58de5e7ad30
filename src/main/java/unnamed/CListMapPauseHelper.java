/*
 * Pause helper that ignores its constructor argument and pauses the singleton CListMapView.
 */
package unnamed;

import cn.zhui.client3171282.view.CListMapView;

public class CListMapPauseHelper
{
    public CListMapPauseHelper(CListMapView view) {}

    public void pause()
    {
        CListMapView.getInstance().onPause();
    }
}
