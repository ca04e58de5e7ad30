package unnamed;

import android.view.View;

/**
 * Option type fifth: this app's options list has no row of this type.
 */
final class FifthOptionClickListener implements View.OnClickListener {

	FifthOptionClickListener(OptionListAdapter adapter) {
	}

	public final void onClick(View view) {
	}
}
