/*
 * Runs on the scheduler's thread each tick and only posts a ProgressUpdater to the activity's
 * handler.
 */
package unnamed;

import cn.zhui.client3171282.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable
{
	final MediaPreparedListener owner;
	
	ProgressTimerTask(MediaPreparedListener owner)
	{
		this.owner = owner;
	}
	
	public final void run()
	{
		MediaPlayerActivity.getHandler(owner.activity).post(new ProgressUpdater(this));
	}
}
