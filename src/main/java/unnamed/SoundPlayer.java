/*
 * Keeps one SoundPool for the shake screen and maps the app's sound key to the pool's id for the
 * loaded shake sound.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * The shake screen's sounds, loaded once: key 1 is the shake sound.
 */
public final class SoundPlayer {
	public final AudioManager audioManager;
	/**
	 * Plays at most one stream at a time, on the music stream.
	 */
	public final SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
	public final Map<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

	public SoundPlayer(Context context, int shakeSound) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		soundIds.put(1, soundPool.load(context, shakeSound, 1));
	}
}
