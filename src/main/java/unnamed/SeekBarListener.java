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

    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
        if (flag)
        {
            MediaPlayerActivity.getPlayer(activity).seekTo((int)(((double)i * 1.0D / (double)seekbar.getMax()) * (double)(MediaPlayerActivity.getPlayer(activity).getDuration())));
            seekbar.setProgress(i);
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
