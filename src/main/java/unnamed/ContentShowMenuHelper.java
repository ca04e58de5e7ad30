/*
 * Gives a ContentShowView the Menu it should fill, then asks the view to rebuild that menu.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client3171282.view.ContentShowView;

public class ContentShowMenuHelper
{
    public final ContentShowView view;

    public ContentShowMenuHelper(ContentShowView view1)
    {
        view = view1;
    }

    public void updateMenu(Menu menu)
    {
        view.mMenu = menu;
        // reloadMenu gets true only when OrgURL is non-empty. For example, "" yields false.
        view.reloadMenu(!view.OrgURL.equals(""));
    }
}
