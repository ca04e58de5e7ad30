/*
 * Responds to a shake of a CShakeView unless the view is locked. If the result view is gone, it
 * starts a new shake. Otherwise it animates the target for the current mode and restarts. In both
 * cases the hint is hidden and sound 1 plays.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3171282.view.CShakeView;

public class ShakeController
{

	public final CShakeView view;

	public ShakeController(CShakeView shakeview)
	{
		view = shakeview;
	}

	public void playShake()
	{
		if (!CShakeView.isLocked(view))
		{
			if (CShakeView.getResultView(view).getVisibility() == View.GONE)
			{
				view.startShake();
			}
			else
			{
				// Modes other than 11, 12, 18 and 19 restart without animating a target.
				switch (CShakeView.getMode(view))
				{
				case 11:
					CShakeView.getFirstShakeTarget(view).startAnimation(CShakeView.getShakeAnimation(view));
					break;
				case 12:
					CShakeView.getSecondShakeTarget(view).startAnimation(CShakeView.getShakeAnimation(view));
					break;
				case 18:
					CShakeView.getThirdShakeTarget(view).startAnimation(CShakeView.getShakeAnimation(view));
					break;
				case 19:
					CShakeView.getFourthShakeTarget(view).startAnimation(CShakeView.getShakeAnimation(view));
					break;
				}
				view.restartShake();
			}
			CShakeView.getHintView(view).setVisibility(View.INVISIBLE);
			SoundPlayer player = CShakeView.getSoundPlayer(view);
			// Play the sound at the current music stream volume
			float f = (float)player.audioManager.getStreamVolume(3)/(float)(player.audioManager.getStreamMaxVolume(3));
			player.soundPool.play(player.soundIds.get(Integer.valueOf(1)).intValue(), f, f, 1, 0, 1.0F);
		}
	}
}
