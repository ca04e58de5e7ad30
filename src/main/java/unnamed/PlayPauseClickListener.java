/*
 * Toggles playback on click. The button shows the action the next tap will take, so pausing
 * switches to the play icon and resuming switches to the pause icon.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.MediaPlayerActivity;
import cn.zhui.client3171282.R;

public final class PlayPauseClickListener implements View.OnClickListener
{
	private MediaPlayerActivity activity;
	
	public PlayPauseClickListener(MediaPlayerActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		if (MediaPlayerActivity.getPlayer(this.activity).isPlaying())
		{
			MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.home_play);
			MediaPlayerActivity.getPlayer(this.activity).pause();
		} else
		{
			MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.home_pause);
			MediaPlayerActivity.getPlayer(this.activity).start();
		}
	}
}
