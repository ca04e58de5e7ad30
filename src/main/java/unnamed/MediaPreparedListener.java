/*
 * Starts playback once the player is prepared and swaps the loading view for the time text. It
 * then schedules a progress update every second, starting after a one-second delay.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client3171282.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
	final MediaPlayerActivity activity;
	
	public MediaPreparedListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPrepared(MediaPlayer player) {
		// The loading view hides and the time text appears once the media is ready.
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleText(activity).setText("film");
		player.start();
		// The timer task only posts to the activity's handler, so the views are updated on that
		// handler's thread.
		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
	}
}
