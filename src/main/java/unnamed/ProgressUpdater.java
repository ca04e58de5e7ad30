/*
 * Refreshes the time text and the progress bar from the player's position and duration, but only
 * while it is playing, so a paused player keeps the last values shown.
 */
package unnamed;

import cn.zhui.client3171282.MediaPlayerActivity;

final class ProgressUpdater implements Runnable
{
	private ProgressTimerTask timerTask;
	
	ProgressUpdater(ProgressTimerTask timerTask) {
		this.timerTask = timerTask;
	}
	
	public final void run()
	{
		if (MediaPlayerActivity.getPlayer(timerTask.owner.activity).isPlaying())
		{
			float f1 = MediaPlayerActivity.getPlayer(timerTask.owner.activity).getCurrentPosition();
			int i = MediaPlayerActivity.getPlayer(timerTask.owner.activity).getDuration();
			MediaPlayerActivity.getTimeText(timerTask.owner.activity).setText(MediaPlayerActivity.formatTime((int)f1) + " / " + MediaPlayerActivity.formatTime(i));
			// Float division keeps the fraction. A position of 30000 of 120000 ms with a bar
			// maximum of 100 gives 0.25, so the progress is 25.
			float f3 = f1 / i;
			MediaPlayerActivity.getProgressBar(timerTask.owner.activity).setProgress((int)(f3 * MediaPlayerActivity.getProgressBar(timerTask.owner.activity).getMax()));
		}
	}
}
