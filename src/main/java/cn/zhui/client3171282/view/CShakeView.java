/*
 * Shake screen that listens to the accelerometer while it is attached to a window and passes each
 * strong reading to ShakeController. It holds a hint text, four identical target images, a hidden
 * result text, a short sideways animation and a sound player, all exposed through static
 * accessors. startShake reveals the result and, like restartShake, sets the locked flag, which a
 * main-looper timer clears one second later.
 */
package cn.zhui.client3171282.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.R;
import unnamed.CShakeHelper;
import unnamed.ShakeController;
import unnamed.SoundPlayer;

/**
 * The shake screen: a shake of the phone shows the result and shakes the target of the action's
 * mode (its uiControl), with a sound; shakes within a second of the last one are ignored.
 */
public class CShakeView extends LinearLayout {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ShakeController controller = new ShakeController(this);
	private final ShakeSensor helper = new ShakeSensor();
	private final SoundPlayer soundPlayer;
	/**
	 * Moves 20 pixels to the right of its start. With a 100 ms duration and 4 repeats it plays
	 * five times, about 500 ms in total.
	 */
	private final Animation shakeAnimation = new TranslateAnimation(0, 20, 0, 0);
	/**
	 * Four targets, reached by indexes 0 to 3 through the four getters below.
	 */
	private final View[] targets = new View[4];
	private final TextView hintView;
	private final TextView resultView;
	/**
	 * Copied from the action's uiControl when the view is built and exposed through getMode.
	 */
	private final int mode;
	private boolean locked;
	private final Runnable unlock = new Runnable() {
		public void run() {
			locked = false;
		}
	};

	public CShakeView(BaseActivity activity) {
		super(activity);
		setOrientation(VERTICAL);
		mode = activity.action.uiControl;
		soundPlayer = new SoundPlayer(activity, R.raw.around_shake);
		shakeAnimation.setDuration(100);
		shakeAnimation.setRepeatCount(4);
		hintView = new TextView(activity);
		hintView.setText(R.string.around_shake_hint);
		addView(hintView);
		for (int i = 0; i < targets.length; i++) {
			ImageView target = new ImageView(activity);
			target.setImageResource(R.drawable.around_search);
			targets[i] = target;
			addView(target);
		}
		resultView = new TextView(activity);
		resultView.setText(R.string.around_shake_result);
		resultView.setVisibility(GONE);
		addView(resultView);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		SensorManager sensors = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
		// Registration follows attachment, so readings arrive only while the view is in a window;
		// SENSOR_DELAY_UI asks for a moderate rate.
		sensors.registerListener(helper, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	protected void onDetachedFromWindow() {
		new CShakeHelper(this).stop();
		super.onDetachedFromWindow();
	}

	/** Hears the accelerometer: a strong move is a shake. */
	public final class ShakeSensor implements SensorEventListener {
		public void onSensorChanged(SensorEvent event) {
			float x = event.values[0], y = event.values[1], z = event.values[2];
			// Compares the size of the acceleration vector with twice standard gravity, about 19.6
			// m/s². A phone at rest reads about 9.8 and does not trigger. For example, x=15, y=10,
			// z=9.8 gives about 20.5, which counts as a shake.
			if (Math.sqrt(x * x + y * y + z * z) > 2 * SensorManager.GRAVITY_EARTH)
				controller.playShake();
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		/**
		 * Unregisters this listener from every sensor it was registered for.
		 */
		public void stop() {
			((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
		}
	}

	public void startShake() {
		resultView.setVisibility(VISIBLE);
		restartShake();
	}

	public void restartShake() {
		locked = true;
		// Earlier pending unlocks are not removed, so after several quick calls the flag clears
		// one second after the first of them.
		handler.postDelayed(unlock, 1000);
	}

	public static ShakeSensor getHelper(CShakeView v) {
		return v.helper;
	}

	public static boolean isLocked(CShakeView v) {
		return v.locked;
	}

	public static View getResultView(CShakeView v) {
		return v.resultView;
	}

	public static int getMode(CShakeView v) {
		return v.mode;
	}

	public static View getFirstShakeTarget(CShakeView v) {
		return v.targets[0];
	}

	public static View getSecondShakeTarget(CShakeView v) {
		return v.targets[1];
	}

	public static View getThirdShakeTarget(CShakeView v) {
		return v.targets[2];
	}

	public static View getFourthShakeTarget(CShakeView v) {
		return v.targets[3];
	}

	public static Animation getShakeAnimation(CShakeView v) {
		return v.shakeAnimation;
	}

	public static View getHintView(CShakeView v) {
		return v.hintView;
	}

	public static SoundPlayer getSoundPlayer(CShakeView v) {
		return v.soundPlayer;
	}
}
