package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Remembers which row's quantity input the user touched, so that it keeps the focus.
 */
final class OrderCartTouchListener implements View.OnTouchListener {
	private OrderCartAdapter adapter;
	private int position;

	OrderCartTouchListener(OrderCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP)
			adapter.focusedPosition = position;
		return false;
	}
}
