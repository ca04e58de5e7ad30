/*
 * Keeps a CShakeView and, when stop is called, stops whatever CShakeView.getHelper returns for it.
 */
package unnamed;

import cn.zhui.client3171282.view.CShakeView;

public class CShakeHelper
{
    public final CShakeView view;

    public CShakeHelper(CShakeView view1)
    {
        view = view1;
    }

    public void stop()
    {
        CShakeView.getHelper(view).stop();
    }
}
