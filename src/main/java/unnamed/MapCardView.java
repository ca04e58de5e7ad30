/*
 * Layout for a map card. It inflates the card layout, hands each child view to MapCardActivity
 * through static setters, then calls initMap.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3171282.MapCardActivity;
import cn.zhui.client3171282.R;

public final class MapCardView extends LinearLayout
{

    public MapCardView(MapCardActivity mapcardactivity, Context context)
    {
        super(context);
        inflate(context, R.layout.around_map_card, this);
        // Each setter stores a view from this inflated layout so other code can fill it through
        // the activity.
        MapCardActivity.setCardImageView(mapcardactivity, (ImageView)findViewById(R.id.around_card_map));
        MapCardActivity.setTitleView(mapcardactivity, (TextView)findViewById(R.id.around_card_title));
        MapCardActivity.setAddressView(mapcardactivity, (TextView)findViewById(R.id.around_card_address));
        MapCardActivity.setDistanceView(mapcardactivity, (TextView)findViewById(R.id.around_card_distance));
        MapCardActivity.setPhoneView(mapcardactivity, (TextView)findViewById(R.id.around_card_phone));
        MapCardActivity.setCallButton(mapcardactivity, (RelativeLayout)findViewById(R.id.around_card_call));
        // initMap is called last, after all the views above have been handed over.
        MapCardActivity.initMap(mapcardactivity);
    }
}
