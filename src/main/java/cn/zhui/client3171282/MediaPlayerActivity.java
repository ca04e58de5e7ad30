/*
 * Plays one media stream and lets outside listener classes drive it through the static getters for
 * its views, player, handler and scheduler. onCreate binds the layout and attaches the seek,
 * play/pause and close listeners. It then gives the intent's "url" to a new player and prepares it
 * asynchronously, so playback setup continues in MediaPreparedListener once preparation ends.
 * onDestroy shuts down the scheduler before releasing the player.
 */
package cn.zhui.client3171282;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.CloseClickListener;
import unnamed.MediaPreparedListener;
import unnamed.PlayPauseClickListener;
import unnamed.SeekBarListener;

/**
 * Plays the media at the intent's "url" with play/pause, a seek bar and the time.
 */
public class MediaPlayerActivity extends Activity {
	/**
	 * Created while the activity is constructed on the main thread, so it takes the main looper
	 * and anything posted through it from scheduler threads runs on the UI thread.
	 */
	private final Handler handler = new Handler();
	/**
	 * A single thread, so scheduled tasks run one at a time; it is shut down in onDestroy.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private MediaPlayer player;
	private View loadingView;
	private TextView timeText;
	private TextView titleText;
	private SeekBar progressBar;
	private ImageView playButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_media_player);
		loadingView = findViewById(R.id.home_media_loading);
		timeText = (TextView) findViewById(R.id.home_media_time);
		titleText = (TextView) findViewById(R.id.home_media_title);
		progressBar = (SeekBar) findViewById(R.id.home_media_seek);
		playButton = (ImageView) findViewById(R.id.home_media_play);
		progressBar.setOnSeekBarChangeListener(new SeekBarListener(this));
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		findViewById(R.id.home_media_close).setOnClickListener(new CloseClickListener(this));
		player = new MediaPlayer();
		// Set before prepareAsync so the prepared callback has a listener when preparation
		// finishes.
		player.setOnPreparedListener(new MediaPreparedListener(this));
		try {
			// Any exception from setting the source or starting preparation is only printed, so
			// prepareAsync is never reached or never started and the prepared listener does not
			// run.
			player.setDataSource(getIntent().getStringExtra("url"));
			player.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Pending scheduled tasks are dropped and running ones interrupted before the player they
		// read is released.
		scheduler.shutdownNow();
		player.release();
		super.onDestroy();
	}

	/** "m:ss" of a time in milliseconds. */
	public static String formatTime(int millis) {
		// Whole seconds are truncated and minutes are not capped; 125400 ms gives 125 s and
		// "2:05", and 3725000 ms gives "62:05".
		int seconds = millis / 1000;
		return seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeText(MediaPlayerActivity activity) {
		return activity.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity activity) {
		return activity.titleText;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity activity) {
		return activity.progressBar;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}
}
