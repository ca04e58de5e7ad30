package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3171282.MapCardActivity;

public final class MapCardView extends LinearLayout
{

    public MapCardView(MapCardActivity mapcardactivity, Context context)
    {
        super(context);
        inflate(context, 2130903109, this);
        MapCardActivity.setCardImageView(mapcardactivity, (ImageView)findViewById(2131362080));
        MapCardActivity.setTitleView(mapcardactivity, (TextView)findViewById(2131362008));
        MapCardActivity.setAddressView(mapcardactivity, (TextView)findViewById(2131362085));
        MapCardActivity.setDistanceView(mapcardactivity, (TextView)findViewById(2131362083));
        MapCardActivity.setPhoneView(mapcardactivity, (TextView)findViewById(2131362089));
        MapCardActivity.setCallButton(mapcardactivity, (RelativeLayout)findViewById(2131362087));
        MapCardActivity.initMap(mapcardactivity);
    }
}
