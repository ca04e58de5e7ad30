package unnamed;

import android.view.View;

/**
 * Option type sixth: this app's options list has no row of this type.
 */
final class SixthOptionClickListener implements View.OnClickListener {

	SixthOptionClickListener(OptionListAdapter adapter) {
	}

	public final void onClick(View view) {
	}
}
