/*
 * Runnable that fills a map card screen. It asks the activity's mapLoader to load a map image for
 * the card's location, copies the card's title, address, distance and phone into the text views,
 * and wires the call button. It reads the views through the activity's static getters; the
 * matching setters are called in MapCardView.
 */
package unnamed;

import cn.zhui.client3171282.MapCardActivity;

public final class MapCardTask
    implements Runnable
{

    public MapCardTask(MapCardActivity mapcardactivity)
    {
        activity = mapcardactivity;
    }

    public final void run()
    {
        // The URL comes from ApiClient.buildUrl with the card image URL and the coordinates. The
        // same latitude and longitude, and the activity's zoomLevel, are also passed to the loader
        // along with the target image view.
        activity.mapLoader.load(activity, ApiClient.buildUrl(activity, MapCardActivity.getCard(activity).imageUrl, MapCardActivity.getLatitude(activity), MapCardActivity.getLongitude(activity)), MapCardActivity.getCardImageView(activity), activity.zoomLevel, MapCardActivity.getLatitude(activity), MapCardActivity.getLongitude(activity), null, 0);
        MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCard(activity).title);
        MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
        MapCardActivity.getDistanceView(activity).setText(MapCardActivity.getCard(activity).distance);
        MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
        // The dial listener receives this task so it can reach the activity and the card when
        // clicked.
        MapCardActivity.getCallButton(activity).setOnClickListener(new MapCardDialClickListener(this));
        // The activity title is set to the same card title shown in the title view.
        activity.setTitleText(MapCardActivity.getCard(activity).title, null);
    }

    final MapCardActivity activity;
}
