/*
 * Restore helper that ignores its constructor argument and passes the saved Bundle to the
 * singleton CListMapView.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3171282.view.CListMapView;

public class CListMapStateHelper
{
    public CListMapStateHelper(CListMapView view) {}

    public void restoreState(Bundle bundle)
    {
        CListMapView.getInstance().onRestoreInstanceState(bundle);
    }
}
