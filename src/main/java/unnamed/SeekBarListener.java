/*
 * Seek-bar listener for the media player. It converts a user-set bar position into a seek within
 * the player's duration.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client3171282.MediaPlayerActivity;

public final class SeekBarListener
    implements android.widget.SeekBar.OnSeekBarChangeListener
{

    public SeekBarListener(MediaPlayerActivity mediaplayeractivity)
    {
        activity = mediaplayeractivity;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Progress changes made by code are ignored, so updating the bar from playback does not
        // cause a seek.
        if (fromUser)
        {
            // The target is progress/max times the duration. For example, progress 50, max 100 and
            // duration 200000 give seekTo(100000).
            MediaPlayerActivity.getPlayer(activity).seekTo((int)(((double)progress * 1.0D / (double)seekBar.getMax()) * (double)(MediaPlayerActivity.getPlayer(activity).getDuration())));
            seekBar.setProgress(progress);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public final void onStopTrackingTouch(SeekBar seekbar)
    {
    }

    private MediaPlayerActivity activity;
}
