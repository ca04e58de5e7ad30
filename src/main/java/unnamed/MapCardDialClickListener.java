/*
 * Call-button listener for a map card. It opens the phone dialer with the card's number filled in.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3171282.MapCardActivity;

final class MapCardDialClickListener
    implements android.view.View.OnClickListener
{

    MapCardDialClickListener(MapCardTask mapcardtask)
    {
        parent = mapcardtask;
    }

    public final void onClick(View view)
    {
        // The number is read from the card at click time and appended to "tel:". For example,
        // phone "12345" gives tel:12345.
        Uri uri = Uri.parse((new StringBuilder("tel:")).append(MapCardActivity.getCard(parent.activity).phone).toString());
        // ACTION_DIAL only opens the dialer with the number ready; the user still has to place the
        // call.
        Intent intent = new Intent("android.intent.action.DIAL", uri);
        parent.activity.startActivity(intent);
    }

    private MapCardTask parent;
}
