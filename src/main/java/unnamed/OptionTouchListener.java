package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a touch on an options row go on to its click.
 */
final class OptionTouchListener implements View.OnTouchListener {

	OptionTouchListener(OptionListAdapter adapter, int index) {
	}

	public final boolean onTouch(View view, MotionEvent event) {
		return false;
	}
}
